package trader.alert;

import java.awt.BorderLayout;

import jclient.AppContext;

import trader.alert.data.AlertData;
import trader.alert.data.AlertDataListener;
import trader.alert.detail.AlertDetailPanel;
import trader.alert.table.condition.ConditionState;
import trader.alert.table.condition.ConditionTable;

/**
 * One alert as its window shows it: the settings page it belongs to, whose class also keys the
 * editor's saved layout.
 */
public class Alert {
    private final AlertSettings settings;

    public Alert(AlertSettings settings) {
        this.settings = settings;
        settings.setAlert(this);
    }

    public AlertSettings getSettings() {
        return settings;
    }

    /**
     * A new alert shown in an alert tab: its settings page holds the alert's editor, and what the
     * editor commits is stored in the session's alert store.
     */
    public Alert(final AppContext context, AlertFrame2 tab) {
        this(new AlertSettings(new AlertData()));
        AlertData data = settings.getEditor().getAlertData();
        data.addListener(new AlertDataListener() {
            public void alertChanged(AlertData changed) {
                if (context != null && !changed.isNew()) {
                    context.getAlertStore().store(changed);
                }
            }
        });
        settings.setLayout(new BorderLayout());
        settings.add(new AlertDetailPanel(this, data, null));
    }

    /** The settings page that shows the alert. */
    public AlertSettings getPanel() {
        return settings;
    }

    /** The table of the alert's conditions. */
    public ConditionTable getTable() {
        return settings.getDetailPanel().getConditionModel();
    }

    /** The state of the alert's conditions as they are edited. */
    public ConditionState getState() {
        return getTable().getState();
    }
}
