// Stand-in for the AdMob SDK's reward item: the placeholder ads give one "reward".
package d.f.b.b.i.a;

import d.f.b.b.a.g0.a_2;

public class cd0 implements a_2 {
    public String a() {
        return "reward";
    }

    public int b() {
        return 1;
    }
}
