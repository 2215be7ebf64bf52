package belvalio;

/**
 * How the tabs of a window are ordered: in the user's own order, or where the program inserts them.
 */
public class TabSettings {
    private boolean m_customOrder;

    public boolean isCustomOrder() {
        return m_customOrder;
    }
}
