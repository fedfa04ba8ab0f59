// Stand-in for Material's BottomSheetDialogFragment with DialogFragment's members (AARs only): shows onCreateView's view in onCreateDialog's dialog.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class BottomSheetDialogFragment extends Fragment implements DialogInterface.OnDismissListener {

    /** Theme of the dialog. */
    public int mTheme;

    private Dialog dialog;
    private FragmentManager manager;

    /** Only the theme is used. */
    public void setStyle(int style, int theme) {
        if (theme != 0) {
            mTheme = theme;
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), mTheme);
    }

    /** Creates the fragment, puts its view in a new dialog and shows it. */
    public void show(FragmentManager fragmentManager, String tag) {
        mTag = tag;
        manager = fragmentManager;
        fragmentManager.attach(this);
        dialog = onCreateDialog(null);
        View view = onCreateView(dialog.getLayoutInflater(), null, null);
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setOnDismissListener(this);
        dialog.show();
        onStart();
        onResume();
    }

    public void dismiss() {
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
        dismiss();
    }
}
