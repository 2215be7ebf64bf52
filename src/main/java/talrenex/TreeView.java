package talrenex;

import javax.swing.JFrame;

/** A window of execution rows whose groups open to show the executions under them (the trades window). */
public abstract class TreeView extends JFrame {
    protected TreeView(String title) {
        super(title);
    }

    /** Shows the executions under the selected rows. */
    abstract void onExpand();

    /** Hides the executions under the selected rows again. */
    abstract void onCollapse();

    /** Opens the configuration at the view's columns. */
    abstract void onCustomize();

    /** Sets the menu's items for the selection, as the menu opens. */
    abstract void updateMenu();

    static void updateMenu(TreeView view) {
        view.updateMenu();
    }
}
