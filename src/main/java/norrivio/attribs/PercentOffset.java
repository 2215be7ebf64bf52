package norrivio.attribs;

import norrivio.DoubleAttribute;

/**
 * The offset of an offset-style order's price, as a percentage.
 */
public class PercentOffset extends DoubleAttribute {
    public static final PercentOffset ATTRIBUTE = new PercentOffset();

    public PercentOffset() {
        super(4029, "Percent_Offset");
    }
}
