package trader.alert.data;

import trader.alert.table.condition.ConditionState;

/** Writes the conditions being edited as the text of an alert expression: each one's text, joined by AND. */
public class ExpressionBuilder {
    public static String build(ConditionState state) {
        if (state == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Condition condition : state.getConditions()) {
            if (sb.length() > 0) {
                sb.append(" AND ");
            }
            sb.append(ConditionNames.describe(condition));
        }
        return sb.length() == 0 ? null : sb.toString();
    }
}
