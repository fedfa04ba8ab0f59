// Stand-in for the AdMob SDK's reward item: the placeholder ads give one "reward".
package d.f.b.b.i.a;

import com.google.android.gms.ads.rewarded.RewardItem;

public class cd0 implements RewardItem {
    public String a() {
        return "reward";
    }

    public int b() {
        return 1;
    }
}
