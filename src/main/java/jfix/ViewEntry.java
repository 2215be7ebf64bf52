package jfix;

/**
 * An XML query: sent with its request id, the query, its type, a timeout and an optional
 * parameter pair; the answer comes back as the payload of the reply, which is the result.
 */
public class ViewEntry extends FixRequest2 {
    private final String query;
    private final int typeCode;
    private final int timeout;
    private final String paramPair;
    private final String result;

    public ViewEntry(String requestId, String query, int typeCode, int timeout, String paramPair) {
        super(requestId);
        this.query = query;
        this.typeCode = typeCode;
        this.timeout = timeout;
        this.paramPair = paramPair;
        this.result = null;
    }

    /** The reply: its payload is the result of the query. */
    public ViewEntry(String payload) {
        super(null);
        this.query = null;
        this.typeCode = 0;
        this.timeout = 0;
        this.paramPair = null;
        this.result = payload;
    }

    public String getQuery() {
        return query;
    }

    public Object getResult() {
        return result;
    }

    @Override
    public void appendFields(StringBuffer sb) {
        appendHeader(sb);
        appendField(sb, 6040, typeCode);
        appendField(sb, 6118, query);
        if (timeout > 0) {
            appendField(sb, 6119, timeout);
        }
        appendField(sb, 6120, paramPair);
    }
}
