package trader.alert.data;

import java.util.ArrayList;

/** The conditions of an alert. */
public class ConditionList extends ArrayList<Condition> {
    private static final long serialVersionUID = 1L;

    public void addCondition(Condition condition) {
        add(condition);
    }

    /** True when every condition holds, and there is at least one. */
    public boolean allMet() {
        if (isEmpty()) {
            return false;
        }
        for (Condition c : this) {
            if (!c.isMet()) {
                return false;
            }
        }
        return true;
    }
}
