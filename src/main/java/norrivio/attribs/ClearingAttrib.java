package norrivio.attribs;

import norrivio.Attribute;

/**
 * The clearing attribute of an order: how its clearing is chosen. An order holds it in its
 * Attributes under this class.
 */
public class ClearingAttrib extends Attribute {
    /** An order's clearing before one is set: the order holds none. */
    public static final Clearing NOT_SET = null;

    /** An execution's clearing when none was chosen: the unspecified clearing. */
    public static final Clearing NONE = Clearing.UNSPECIFIED;

    /** The clearing is routed from the clearing registry. */
    public static final int CLEARING_ROUTED = 1;

    /** The attribute's describing instance (no clearing type), as the other attributes' INSTANCE. */
    public static final ClearingAttrib INSTANCE = new ClearingAttrib(0);

    private final int m_type;

    public ClearingAttrib(int type) {
        m_type = type;
    }

    public int getType() {
        return m_type;
    }
}
