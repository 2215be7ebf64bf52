package trader.alert.table.condition;

import trader.alert.data.AlertData;

/** The panel that hosts the condition, orders and data tabs of one alert. */
public interface ConditionHost {
    AlertData getAlertData();

    boolean isAlertActive();

    boolean isEditable();

    /** Colours the tab of the given title by whether its condition is met. */
    void setTabHighlight(String tabName, boolean alertCondition);

    /** Follows the alert's active and editable state. */
    void refreshTabState();

    /** Prefills the expression input from the conditions while the alert has no expression. */
    void loadFromData();
}
