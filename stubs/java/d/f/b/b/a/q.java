// Stand-in for the AdMob SDK's RequestConfiguration: a and b are the child-directed and under-age tags.
package d.f.b.b.a;

import java.util.List;

public class q {
    public final int a, b;

    public q(int childDirected, int underAge, String maxRating, List<String> testDeviceIds) {
        a = childDirected;
        b = underAge;
    }
}
