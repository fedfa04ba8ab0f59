// Stand-in for ConstraintLayout's ConstraintSet (an AAR only): copies and applies its children's dimension ratios.
package b.g.c;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

public class d_2 {

    private final HashMap<Integer, a_2> constraints = new HashMap<>();

    /** clone: takes the children's constraints. */
    public void d(ConstraintLayout layout) {
        constraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            a_2 constraint = new a_2();
            constraint.d.z = ((ConstraintLayout.LayoutParams) child.getLayoutParams()).dimensionRatio;
            constraints.put(child.getId(), constraint);
        }
    }

    /** getConstraint. */
    public a_2 g(int id) {
        return constraints.computeIfAbsent(id, key -> new a_2());
    }

    /** applyTo: sets the constraints on the children they name. */
    public void b(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            a_2 constraint = constraints.get(child.getId());
            if (constraint != null) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) child.getLayoutParams();
                params.dimensionRatio = constraint.d.z;
                child.setLayoutParams(params);
            }
        }
    }

    /** Constraint, with its layout part. */
    public static class a_2 {
        public final b_2 d = new b_2();
    }

    /** Layout: z is the dimension ratio, "width:height". */
    public static class b_2 {
        public String z;
    }
}
