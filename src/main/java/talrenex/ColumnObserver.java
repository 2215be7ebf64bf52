package talrenex;

import java.util.Observable;
import java.util.Observer;

/**
 * Told by the column manager of each new column choice; the export panel's customize tooltip then
 * lists the new columns.
 */
class ColumnObserver implements Observer {
    final ExportSettingsPanel panel;

    ColumnObserver(ExportSettingsPanel panel) {
        this.panel = panel;
    }

    public void update(Observable observable, Object columns) {
        ExportSettingsPanel.columnsChanged(panel);
    }
}
