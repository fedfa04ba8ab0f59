// Stand-in for a Google Play services internal action enum (only its name is read).
package d.f.b.b.i.g;

public enum l0 {
}
