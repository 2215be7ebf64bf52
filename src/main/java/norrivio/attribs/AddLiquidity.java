package norrivio.attribs;

import norrivio.BooleanAttribute;

/**
 * The order is to add liquidity only.
 */
public class AddLiquidity extends BooleanAttribute {
    public static final AddLiquidity INSTANCE = new AddLiquidity();

    public AddLiquidity() {
        super(4002, "Add_Liquidity");
    }
}
