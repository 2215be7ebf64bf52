package trader.alert.table.condition;

import java.util.ArrayList;
import java.util.List;

import trader.alert.data.AlertData;
import trader.alert.data.ChangeHandler;
import trader.alert.data.Condition;
import trader.alert.data.ConditionList;

/**
 * The conditions of an alert while they are edited: a working copy of the alert's conditions,
 * written back by commit. Its change handlers hear of every change.
 */
public class ConditionState {
    private final AlertData data;
    private final ConditionList conditions = new ConditionList();
    private final List<ChangeHandler> handlers = new ArrayList<ChangeHandler>();

    public ConditionState(AlertData data) {
        this.data = data;
        reload();
    }

    public ConditionList getConditions() {
        return conditions;
    }

    public int size() {
        return conditions.size();
    }

    public Condition get(int index) {
        return conditions.get(index);
    }

    /** Whether every condition holds, and there is at least one. */
    public boolean isMet() {
        return conditions.allMet();
    }

    public void add(Condition condition) {
        conditions.add(condition);
        fireChanged();
    }

    public void remove(Condition condition) {
        if (conditions.remove(condition)) {
            fireChanged();
        }
    }

    /** Takes copies of the alert's stored conditions again, dropping the edits. */
    public void reload() {
        conditions.clear();
        for (Condition condition : data.getConditions()) {
            conditions.add(condition.copy());
        }
        fireChanged();
    }

    /** Writes the edited conditions into the alert. */
    public void commit() {
        ConditionList stored = data.getConditions();
        stored.clear();
        for (Condition condition : conditions) {
            stored.add(condition.copy());
        }
    }

    public void addChangeHandler(ChangeHandler handler) {
        synchronized (handlers) {
            if (!handlers.contains(handler)) {
                handlers.add(handler);
            }
        }
    }

    public void removeChangeHandler(ChangeHandler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    public void fireChanged() {
        List<ChangeHandler> copy;
        synchronized (handlers) {
            copy = new ArrayList<ChangeHandler>(handlers);
        }
        for (ChangeHandler handler : copy) {
            handler.stateChanged(this);
        }
    }

    /** Whether the alert has triggered. */
    public boolean hasTriggered() {
        return data.isTriggered();
    }
}
