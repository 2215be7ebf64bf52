package trader.alert.detail;

import trader.alert.data.ChangeHandler;
import trader.alert.table.condition.ConditionHost;
import trader.alert.table.condition.ConditionState;

/** When the conditions being edited change, the host writes the expression input from them again. */
public class DetailChangeHandler implements ChangeHandler {
    final ConditionHost host;

    public DetailChangeHandler(ConditionHost host) {
        this.host = host;
    }

    public void stateChanged(ConditionState state) {
        host.loadFromData();
    }
}
