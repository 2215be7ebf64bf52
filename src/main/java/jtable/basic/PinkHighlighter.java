package jtable.basic;

import javax.swing.JTable;

/** The greyed ("pink") look of the tables while their data is not live. */
public class PinkHighlighter {
    public static boolean isEnabled() {
        return ManagerContext.isEnabled();
    }

    public static void apply(JTable table, boolean greyed) {
        ManagerContext.setEnabled(table, greyed);
    }
}
