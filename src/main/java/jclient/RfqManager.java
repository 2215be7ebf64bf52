package jclient;

public class RfqManager {

    private RfqQuote quote;

    public void setQuote(RfqQuote quote) {
        this.quote = quote;
    }
}
