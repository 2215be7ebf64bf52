package belvalio;

/**
 * The saved quote choices of the order settings page: whether orders are quoted on a basis.
 */
public class QuoteSettings {
    private boolean m_basisQuote;

    public boolean isBasisQuote() {
        return m_basisQuote;
    }

    public void setBasisQuote(boolean basisQuote) {
        m_basisQuote = basisQuote;
    }
}
