package belvalio;

/**
 * The saved quote choices of the order settings page: whether orders are quoted on a basis, and
 * whether the quote book is used.
 */
public class QuoteSettings {
    private boolean m_basisQuote;
    private boolean m_quoteBook;

    public boolean isBasisQuote() {
        return m_basisQuote;
    }

    public void setBasisQuote(boolean basisQuote) {
        m_basisQuote = basisQuote;
    }

    public boolean isQuoteBook() {
        return m_quoteBook;
    }

    public void setQuoteBook(boolean quoteBook) {
        m_quoteBook = quoteBook;
    }
}
