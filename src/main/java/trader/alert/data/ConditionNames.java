/*
 * Gives a price condition readable text and any other condition its type name.
 */
package trader.alert.data;

/** The text a condition shows as. */
public class ConditionNames {
    /** "Price of IBM >= 120.5"; the type name for other conditions. */
    public static String describe(Condition condition) {
        if (condition instanceof PriceCondition) {
            PriceCondition p = (PriceCondition) condition;
            StringBuilder sb = new StringBuilder("Price");
            if (p.getInstrument() != null && p.getInstrument().getSymbol() != null) {
                sb.append(" of ").append(p.getInstrument().getSymbol());
            }
            sb.append(p.isAbove() ? " >= " : " <= ");
            // Double.MAX_VALUE marks an unset price, which PriceCondition.isMet also treats as
            // never met; an unset price on IBM below shows "Price of IBM <= ?".
            sb.append(p.getPrice() == Double.MAX_VALUE ? "?" : String.valueOf(p.getPrice()));
            return sb.toString();
        }
        // A null condition shows as an empty string; other kinds show Type.toString, their type
        // name.
        return condition == null ? "" : String.valueOf(condition.getType());
    }
}
