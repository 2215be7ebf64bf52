package norrivio.attribs;

import norrivio.IntegerAttribute;

/**
 * The least quantity a fill must have.
 */
public class MinimumQuantity extends IntegerAttribute {
    public static final MinimumQuantity INSTANCE = new MinimumQuantity();

    public MinimumQuantity() {
        super(4015, "Minimum_Quantity");
    }
}
