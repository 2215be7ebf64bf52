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
}
