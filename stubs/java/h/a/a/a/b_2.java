// Stand-in for the permission helper library's base fragment (obfuscated, not served).
package h.a.a.a;

import androidx.fragment.app.Fragment;

public class b_2 extends Fragment {
}
