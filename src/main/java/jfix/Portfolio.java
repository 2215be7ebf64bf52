package jfix;

/** A session-level message of one type (tag 35) with no body of its own, such as a test request. */
public class Portfolio {
    private final String messageType;

    public Portfolio(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageType() {
        return messageType;
    }

    /** "35=type" and "34=sequence", each ended by the separator. */
    public String toFixString(int sequence) {
        StringBuffer sb = new StringBuffer();
        FixBase.appendField(sb, 35, messageType);
        FixBase.appendField(sb, 34, sequence);
        return sb.toString();
    }
}
