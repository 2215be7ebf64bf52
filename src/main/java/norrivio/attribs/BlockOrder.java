package norrivio.attribs;

import norrivio.BooleanAttribute;

/**
 * The order is a block order.
 */
public class BlockOrder extends BooleanAttribute {
    public static final BlockOrder INSTANCE = new BlockOrder();

    public BlockOrder() {
        super(4004, "Block_Order");
    }
}
