package trader.order;

public class Unit {
    public static final Unit AMOUNT = new Unit("AMOUNT");
    public static final Unit PRICE = new Unit("PRICE");
    public static final Unit d = new Unit("d");

    private final String name;

    protected Unit(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** A price text as shown in the unit: a price (or no unit) as it is, any other unit with its name after it. */
    public static String format(String text, Unit unit) {
        if (text == null || unit == null || unit == PRICE)
            return text;
        return text + " " + unit.getName();
    }

    /**
     * The value of an offset typed in this unit (its name after the number may be left out), read as the rule reads
     * an offset; text that is no number throws NumberFormatException.
     */
    public double parse(String text, jmarketrules.MarketRule rule, javax.swing.JComboBox unitCombo, jclient.ContractInfo info)
            throws trader.common.TraderException {
        String t = text.trim();
        if (t.endsWith(name))
            t = t.substring(0, t.length() - name.length()).trim();
        return (rule == null ? jmarketrules.MarketRule.DEFAULT : rule).parseOffset(t, null, true);
    }
}
