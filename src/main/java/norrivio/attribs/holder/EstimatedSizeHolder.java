package norrivio.attribs.holder;

import norrivio.BooleanAttribute;

/**
 * Set on an order whose size is only an estimate, so no size is shown for it.
 */
public class EstimatedSizeHolder extends BooleanAttribute {
    public static final EstimatedSizeHolder DEFAULT = new EstimatedSizeHolder();

    public EstimatedSizeHolder() {
        super(4028, "Estimated_Size");
    }
}
