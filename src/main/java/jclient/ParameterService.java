package jclient;

/**
 * Asks the scanner service for the market scanner's parameters: a user message of type 10001 over
 * the session's connection. The answer (10002) reaches the session's scanner manager.
 */
public class ParameterService {
    public static final int PARAMETER_QUERY = 10001;

    private final AppContext context;

    ParameterService(AppContext context) {
        this.context = context;
    }

    /** Sends the parameter query for the callback; false when the session has no connection. */
    public boolean submit(rallero.ParameterCallback callback) {
        return subscribe(null, PARAMETER_QUERY, null);
    }

    /**
     * Sends a scanner service request of the message type (6040) with its XML body, if any: the
     * subscriber's answers come to the session's scanner manager. False when the session has no
     * connection.
     */
    public boolean subscribe(String xml, int type, scanner.Subscriber subscriber) {
        StringBuffer fields = new StringBuffer();
        jfix.FixBase.appendField(fields, 35, "U");
        jfix.FixBase.appendField(fields, 6040, type);
        if (xml != null) {
            jfix.FixBase.appendField(fields, solleza.xml.XmlMessage.XML_DATA_LEN, xml.length());
            jfix.FixBase.appendField(fields, solleza.xml.XmlMessage.XML_DATA, xml);
        }
        return context.sendFix(fields.toString());
    }
}
