package norrivio.attribs;

import norrivio.DoubleAttribute;

/**
 * The discretionary amount of a limit order: how far from its limit price the order may trade.
 */
public class DiscretionaryAmt extends DoubleAttribute {
    public static final DiscretionaryAmt INSTANCE = new DiscretionaryAmt();

    public DiscretionaryAmt() {
        super(4034, "Discretionary_Amt");
    }

    /** The decimals an amount is entered and shown with: those of the amount editor's document (4). */
    public int getDecimals() {
        return 4;
    }
}
