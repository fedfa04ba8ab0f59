// Stand-in for Play Core's InstallStateUpdatedListener: a gets an e_2 install state.
package d.f.b.d.a.d;

public interface c_2 {
    void a(Object state);
}
