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
}
