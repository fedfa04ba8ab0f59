// Stand-in for Glide's DataSource: where a loaded resource came from.
package d.d.a.n;

public enum a_2 {
    LOCAL, REMOTE
}
