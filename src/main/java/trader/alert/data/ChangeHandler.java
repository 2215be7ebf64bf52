package trader.alert.data;

import trader.alert.table.condition.ConditionState;

/** Told when the conditions being edited change. */
public interface ChangeHandler {
    void stateChanged(ConditionState state);
}
