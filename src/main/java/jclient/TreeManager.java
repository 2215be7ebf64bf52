package jclient;

/** What the session's trees (the news trees) share: their quote panels. */
public class TreeManager {

    private final QuotePanels quotePanels = new QuotePanels();

    public QuotePanels getQuotePanels() {
        return quotePanels;
    }
}
