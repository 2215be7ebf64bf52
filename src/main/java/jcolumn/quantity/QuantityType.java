package jcolumn.quantity;

import ji18n.Language;

/**
 * How the quantity of an order is given: in the contract's own unit, as a cash amount, or as a
 * percentage of the account or of the position.
 */
public enum QuantityType {
    DEFAULT(null),
    CASH_AMOUNT("Cash_Amount"),
    ACCOUNT_PERCENT("Percent_Of_Account"),
    POSITION_PERCENT("Percent_Of_Position");

    public static int guardFlag;

    private final String m_key;

    private QuantityType(String key) {
        m_key = key;
    }

    /**
     * The label of the type for a contract whose quantities are counted in the given unit: the
     * unit itself for the default type.
     */
    public String getLabel(String unit) {
        return m_key == null ? unit : Language.get(m_key);
    }

    /**
     * Whether the type waits for the accounts' positions in the contract first: a percentage, where the session has
     * several accounts.
     */
    public boolean needsMarketData(jclient.AppContext session) {
        return (this == ACCOUNT_PERCENT || this == POSITION_PERCENT) && session.isMultiAccount();
    }

    /** Whether the accounts' shares are shown (QuantityDialog) before the size is set: a percentage of several accounts. */
    public boolean usesDialog() {
        return this == ACCOUNT_PERCENT && jclient.AppContext.getInstance().isMultiAccount();
    }

    /** Whether a value of the type may be typed for the row's order: any but the default, whose value is the size. */
    public boolean isValueEditable(trader.common.data.table.OrderRow row, jclient.Order order) {
        return this != DEFAULT;
    }

    /**
     * The order size a value of the type gives: the value itself (DEFAULT), a cash amount over the value of one
     * contract, a percentage of the account's value (base, in the contract's currency) over the value of one contract,
     * or a percentage of the position; whole contracts, rounded down. Without a value per contract (or position) the
     * size cannot be worked out: 0.
     */
    public int calculateSize(double target, double defaultSize, double price, double base, double position, double valuePerContract) {
        double size;
        if (this == DEFAULT) {
            size = target;
        } else if (this == POSITION_PERCENT) {
            size = jutils.StringUtils.isValid(position) ? target / 100 * Math.abs(position) : 0;
        } else {
            double amount = this == CASH_AMOUNT ? target : target / 100 * base;
            size = valuePerContract > 0 && jutils.StringUtils.isValid(valuePerContract) && jutils.StringUtils.isValid(amount) ? amount / valuePerContract : 0;
        }
        return (int) Math.floor(size + 1e-9);
    }

    /** The value of the type an order size stands for (the inverse of calculateSize); Double.MAX_VALUE when not known. */
    public double calculateAmount(double size, double defaultSize, double price, double base, double position, double valuePerContract) {
        if (this == DEFAULT)
            return size;
        if (this == POSITION_PERCENT)
            return jutils.StringUtils.isValid(position) && position != 0 ? size / Math.abs(position) * 100 : Double.MAX_VALUE;
        if (!jutils.StringUtils.isValid(valuePerContract))
            return Double.MAX_VALUE;
        double amount = size * valuePerContract;
        if (this == CASH_AMOUNT)
            return amount;
        return jutils.StringUtils.isValid(base) && base != 0 ? amount / base * 100 : Double.MAX_VALUE;
    }
}
