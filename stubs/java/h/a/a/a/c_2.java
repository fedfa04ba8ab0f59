// Stand-in for the permission helper library's result callback (obfuscated, not served).
package h.a.a.a;

public interface c_2 {

    /** All permissions granted. */
    void a();

    /** Some permission denied. */
    void b();

    /** Some permission denied for good: it can only be granted in the app's settings. */
    void c();
}
