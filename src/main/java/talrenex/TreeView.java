package talrenex;

import javax.swing.JFrame;

/** A window of execution rows whose groups open to show the executions under them (the trades window). */
public abstract class TreeView extends JFrame {
    protected TreeView(String title) {
        super(title);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowActivated(java.awt.event.WindowEvent e) {
                current = TreeView.this;
            }

            public void windowClosed(java.awt.event.WindowEvent e) {
                if (current == TreeView.this) {
                    current = null;
                }
            }
        });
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

    /** The view's table of rows. */
    abstract GridView getTable();

    /** After a header drag the view's columns keep the order the header shows. */
    static void handleHeaderRelease(TreeView view) {
        GridView.handleHeaderRelease(view.getTable());
    }

    /** The view the user last worked in, while it is open. */
    private static TreeView current;

    public static TreeView current() {
        return current;
    }
}
