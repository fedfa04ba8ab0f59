// Stand-in for Material's BottomSheetDialogFragment with DialogFragment's members (AARs only): shows T's view in F0's dialog.
package d.f.b.c.p;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import b.m.d.m;

public class e_2 extends m implements DialogInterface.OnDismissListener {

    /** Theme of the dialog. */
    public int l0;

    private Dialog dialog;
    private FragmentManager manager;

    /** setStyle: only the theme is used. */
    public void H0(int style, int theme) {
        if (theme != 0) {
            l0 = theme;
        }
    }

    /** onCreateDialog. */
    public Dialog F0(Bundle savedInstanceState) {
        return new d_2(l(), l0);
    }

    /** Creates the fragment, puts its view in a new dialog and shows it. */
    public void show(FragmentManager fragmentManager, String tag) {
        I = tag;
        manager = fragmentManager;
        fragmentManager.attach(this);
        dialog = F0(null);
        View view = T(dialog.getLayoutInflater(), null, null);
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setOnDismissListener(this);
        dialog.show();
        g0();
        c0();
    }

    /** dismiss. */
    public void L0() {
        if (manager != null) {
            manager.remove(this);
        }
    }

    @Override
    public void performDestroyView() {
        super.performDestroyView();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** A dialog closed by the user (back, outside touch) removes its fragment too. */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        L0();
    }
}
