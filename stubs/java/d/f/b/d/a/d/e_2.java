// Stand-in for Play Core's InstallState: a the install status (2 downloading, 11 downloaded, 4 installed).
package d.f.b.d.a.d;

public class e_2 {
    public final int a;

    public e_2(int installStatus) {
        a = installStatus;
    }
}
