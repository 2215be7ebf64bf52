package belvalio;

/**
 * The saved choices of what the price columns' tooltips show: the short text line (the cell's
 * value) and the exchange of the quote. Both are on unless the settings file turns them off.
 */
public class TooltipSettings {
    private boolean m_showShortText = true;
    private boolean m_showExchange = true;

    public boolean showShortText() {
        return m_showShortText;
    }

    public boolean showExchange() {
        return m_showExchange;
    }
}
