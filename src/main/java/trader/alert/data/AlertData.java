package trader.alert.data;

import java.util.ArrayList;
import java.util.List;

/**
 * An alert: its name, the account its orders go to, its conditions (all of which must hold) or
 * an expression, and whether it is active and has triggered. Listeners hear of each committed
 * change and of triggering.
 */
public class AlertData {
    private static int nextId = 1;

    private final int id;
    private final boolean readOnly;
    private String name;
    private String account;
    private String expression;
    private boolean active;
    private boolean triggered;
    private boolean disposed;
    /** Committed at least once, and changed since the last commit. */
    private boolean committed;
    private boolean modified;
    private final ConditionList conditions = new ConditionList();
    private final List<AlertDataListener> listeners = new ArrayList<AlertDataListener>();
    /** What shows the alert's state when it triggers (a chart's axis marker, the main window's icon); null for none. Not saved with the alert. */
    private transient jclient.AlertTriggerable triggerable;

    public AlertData() {
        this(false);
    }

    public AlertData(boolean readOnly) {
        synchronized (AlertData.class) {
            this.id = nextId++;
        }
        this.readOnly = readOnly;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        this.modified = true;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
        this.modified = true;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
        this.modified = true;
    }

    public ConditionList getConditions() {
        return conditions;
    }

    public ConditionList getConditionSet() {
        return conditions;
    }

    /** The number of conditions. */
    public int size() {
        return conditions.size();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        if (this.active != active) {
            this.active = active;
            this.modified = true;
            if (active) {
                triggered = false;
            }
            fireChanged();
        }
    }

    public boolean isTriggered() {
        return triggered;
    }

    /** Still watched: not disposed, and active and not yet triggered. */
    public boolean isAlive() {
        return !disposed && active && !triggered;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isEditable() {
        return !readOnly && !disposed;
    }

    /** Checks the conditions of an active alert; when they all hold it triggers once and goes inactive. */
    public boolean check() {
        if (!isAlive() || !conditions.allMet()) {
            return false;
        }
        triggered = true;
        active = false;
        fireChanged();
        return true;
    }

    /** Tells the listeners of the changes made. */
    public void commit() {
        fireChanged();
        committed = true;
        modified = false;
    }

    /** Not yet committed: the listeners have never heard of it. */
    public boolean isNew() {
        return !committed;
    }

    /** Changed (name, account, expression or activity) since the last commit. */
    public boolean isModified() {
        return modified;
    }

    /** The alert as lists show it: its name, else its expression, else "Alert" and its id. */
    public String getDescription() {
        if (name != null && name.trim().length() > 0) {
            return name;
        }
        if (expression != null && expression.trim().length() > 0) {
            return expression;
        }
        return "Alert " + id;
    }

    /** A working copy for an editor: the same values, copies of the conditions, whether it was committed and changed, and no listeners. */
    public AlertData copy() {
        AlertData c = new AlertData(readOnly);
        c.apply(this);
        c.committed = committed;
        c.modified = modified;
        return c;
    }

    /** Takes over what an editor committed on a working copy: its name, account, expression, state and (copies of) its conditions. */
    public void apply(AlertData edited) {
        name = edited.name;
        account = edited.account;
        expression = edited.expression;
        active = edited.active;
        triggered = edited.triggered;
        conditions.clear();
        for (Condition cond : edited.conditions) {
            conditions.add(cond.copy());
        }
        modified = true;
    }

    public void dispose() {
        disposed = true;
        synchronized (listeners) {
            listeners.clear();
        }
    }

    public void addListener(AlertDataListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(AlertDataListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private void fireChanged() {
        List<AlertDataListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<AlertDataListener>(listeners);
        }
        for (AlertDataListener l : copy) {
            l.alertChanged(this);
        }
    }

    /** Whether any of the conditions is a time condition (the main window then shows its time indicator). */
    public boolean hasAnyTimeCondition() {
        for (Condition cond : conditions) {
            if (cond.isTimeCondition()) {
                return true;
            }
        }
        return false;
    }

    public jclient.AlertTriggerable getTriggerable() {
        return triggerable;
    }

    public void setTriggerable(jclient.AlertTriggerable triggerable) {
        this.triggerable = triggerable;
    }
}
