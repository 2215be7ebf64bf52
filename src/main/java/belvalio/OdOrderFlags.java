package belvalio;

/**
 * The order flags of an order default, kept as bits.
 */
public class OdOrderFlags {

    /** The flags replace the auto stop of the attached orders. */
    public static final int OVERRIDE_AUTO_STOP = 1;

    private int m_flags;

    public OdOrderFlags() {
    }

    private boolean isSet(int flag) {
        return (m_flags & flag) != 0;
    }

    public boolean overridesAutoStop() {
        return isSet(OVERRIDE_AUTO_STOP);
    }

    public void copyFrom(OdOrderFlags other) {
        m_flags = other.m_flags;
    }

    public boolean isSameAs(OdOrderFlags other) {
        return other != null && m_flags == other.m_flags;
    }
}
