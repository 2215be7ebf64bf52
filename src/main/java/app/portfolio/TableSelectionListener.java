package app.portfolio;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The option table's selection drives the detail panel: once a selection change settles, the
 * panel shows the selected contract (it clears when none is selected).
 */
public class TableSelectionListener implements ListSelectionListener {
    final OptionAnalyticsWindow window;

    TableSelectionListener(OptionAnalyticsWindow window) {
        this.window = window;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
            return;
        }
        OptionTable table = OptionAnalyticsWindow.getTable(window);
        if (table == null) {
            return;
        }
        OptionAnalyticsWindow.getDetailPanel(window).setContract(table.getSelectedContract());
    }
}
