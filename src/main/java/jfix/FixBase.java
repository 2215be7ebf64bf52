package jfix;

import java.util.HashMap;
import java.util.Map;

/** The wire format of the client's messages: tag=value fields, each ended by SOH. */
public class FixBase {
    public static final String FIELD_SEPARATOR = "\u0001";
    public static final String DELIMITER = FIELD_SEPARATOR;
    public static final String SEPARATOR = FIELD_SEPARATOR;

    private static final Map<String, String> MESSAGE_TYPES = new HashMap<String, String>();
    private static int requestCounter = 0;

    static {
        MESSAGE_TYPES.put("FixHeartbeat", "0");
        MESSAGE_TYPES.put("FixTestRequest", "1");
        MESSAGE_TYPES.put("FixResendRequest", "2");
        MESSAGE_TYPES.put("FixReject", "3");
        MESSAGE_TYPES.put("FixSequenceReset", "4");
        MESSAGE_TYPES.put("FixLogout", "5");
        MESSAGE_TYPES.put("FixExecutionReport", "8");
        MESSAGE_TYPES.put("FixOrderCancelReject", "9");
        MESSAGE_TYPES.put("FixLogon", "A");
        MESSAGE_TYPES.put("FixNewOrderSingle", "D");
        MESSAGE_TYPES.put("FixOrderCancelRequest", "F");
        MESSAGE_TYPES.put("FixOrderCancelReplaceRequest", "G");
        MESSAGE_TYPES.put("FixSecurityDefinitionRequest", "c");
        MESSAGE_TYPES.put("FixSecurityDefinition", "d");
    }

    /** The message type (tag 35) of a message name such as "FixTestRequest"; the name itself when unknown. */
    public static String lookup(String messageName) {
        String type = MESSAGE_TYPES.get(messageName);
        return type != null ? type : messageName;
    }

    /** A request id unique in this session: the prefix followed by a counter. */
    public static synchronized String newRequestId(String prefix) {
        return (prefix == null ? "" : prefix) + (++requestCounter);
    }

    /** Appends tag=value and the separator; a null value writes nothing. */
    public static void appendField(StringBuffer sb, int tag, String value) {
        if (value == null) {
            return;
        }
        sb.append(tag).append('=').append(value).append(FIELD_SEPARATOR);
    }

    public static void appendField(StringBuffer sb, int tag, int value) {
        sb.append(tag).append('=').append(value).append(FIELD_SEPARATOR);
    }
}
