package belvalio;

/**
 * How the P&L columns count: from the day's start (daily) or from the position's opening.
 */
public class PnlSettings {
    private boolean m_daily;

    public boolean isDaily() {
        return m_daily;
    }
}
