package jclient;

public class SecIdQuery {

    private int currency;
    private String exDestination;
    private String securityExchange;
    private int securityId;

    public int currency() {
        return currency;
    }

    public String exDestination() {
        return exDestination;
    }

    public String securityExchange() {
        return securityExchange;
    }

    public int securityId() {
        return securityId;
    }

    private IdSource idSource = IdSource.CUSIP;

    /** The kind of the security id the query carries (FIX tag 22). */
    public IdSource idSource() {
        return idSource;
    }

    /** The kinds of security id, with their FIX SecurityIDSource codes. */
    public static enum IdSource {
        CUSIP("1"), SEDOL("2"), ISIN("4");

        private final String fixValue;

        IdSource(String fixValue) {
            this.fixValue = fixValue;
        }

        public String fixValue() {
            return fixValue;
        }
    }
}
