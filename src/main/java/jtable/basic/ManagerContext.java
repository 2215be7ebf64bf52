package jtable.basic;

import javax.swing.JTable;

/**
 * Display state shared by all registered tables: whether grid lines show, and whether a table is
 * greyed out.
 */
public class ManagerContext {
    private static boolean gridShown = true;
    private static boolean enabled;

    /**
     * The grid setting of the program; every registered table follows it.
     */
    public static void setGridLinesVisible(final boolean visible) {
        gridShown = visible;
        TableRegistry.forEachTable(new TableVisitor() {
            public void apply(JTable table) {
                table.setShowGrid(visible);
            }
        });
    }

    public static boolean isGridShown() {
        return gridShown;
    }

    public static void setGridShown(JTable table, boolean shown) {
        table.setShowGrid(shown);
    }

    /**
     * A table registered later starts with the program's grid setting.
     */
    public static void onTableRegistered(JTable table) {
        table.setShowGrid(gridShown);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the greyed state and repaints the table in it.
     */
    public static void setEnabled(JTable table, boolean greyed) {
        enabled = greyed;
        table.repaint();
    }
}
