package trader.alert;

import java.util.Map;

/** The table of the alert list as it is printed: the same columns and rows as the list dialog's. */
public class AlertPrintModel extends AlertTableModel {
    public AlertPrintModel(Map alerts) {
        super(alerts);
    }
}
