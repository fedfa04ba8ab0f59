// Stand-in for androidx FragmentTransaction (an AAR only): adds fragments when committed.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {

    private final FragmentManager manager;
    private final ArrayList<Runnable> operations = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        operations.add(() -> manager.add(containerViewId, fragment));
        return this;
    }

    /** Runs the operations at once. */
    public void commit() {
        // Runs at once, unlike androidx, whose commit is asynchronous.
        for (Runnable operation : operations) {
            operation.run();
        }
        operations.clear();
    }
}
