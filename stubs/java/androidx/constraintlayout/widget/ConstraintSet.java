// Stand-in for ConstraintLayout's ConstraintSet (an AAR only): copies and applies its children's dimension ratios.
package androidx.constraintlayout.widget;

import android.view.View;

import java.util.HashMap;

public class ConstraintSet {

    private final HashMap<Integer, Constraint> constraints = new HashMap<>();

    /** Takes the children's constraints. */
    public void clone(ConstraintLayout layout) {
        constraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            Constraint constraint = new Constraint();
            // Only dimensionRatio is copied in this stub, unlike ConstraintLayout, whose clone
            // takes every constraint of each child.
            constraint.layout.dimensionRatio = ((ConstraintLayout.LayoutParams) child.getLayoutParams()).dimensionRatio;
            constraints.put(child.getId(), constraint);
        }
    }

    public Constraint getConstraint(int id) {
        return constraints.computeIfAbsent(id, key -> new Constraint());
    }

    /** Sets the constraints on the children they name. */
    public void applyTo(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            Constraint constraint = constraints.get(child.getId());
            if (constraint != null) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) child.getLayoutParams();
                params.dimensionRatio = constraint.layout.dimensionRatio;
                child.setLayoutParams(params);
            }
        }
    }

    /** A view's constraints, with its layout part. */
    public static class Constraint {
        public final Layout layout = new Layout();
    }

    /** dimensionRatio is "width:height". */
    public static class Layout {
        public String dimensionRatio;
    }
}
