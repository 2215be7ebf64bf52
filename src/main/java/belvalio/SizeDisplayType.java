package belvalio;

/**
 * How sizes are displayed. The formatted types show sizes through the size formatter, for example
 * abbreviated face values; the others show the plain number.
 */
public enum SizeDisplayType {
    FACE_VALUE_SHORT(true),
    FX_MK_MODE(true),
    FACTOR_COMBO(true),
    SLB_FEE_RATE(false),
    SLB_REBATE_RATE(false);

    private final boolean m_formatted;

    SizeDisplayType(boolean formatted) {
        m_formatted = formatted;
    }

    public boolean isFormatted() {
        return m_formatted;
    }
}
