// Stand-in for the permission helper library's base fragment (obfuscated, not served).
package h.a.a.a;

import b.m.d.m;

public class b_2 extends m {
}
