/*
 * Chained add calls turn each value into text, and write then sends the id and every field in add
 * order. For example, new OutgoingRequest(ORDER_STATUS).add(5).add(true) writes "11", "5" and "1",
 * each ended by a zero byte.
 */
package ixnorel;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A message to an API client: its message id and its fields, each written as text with a
 * terminating zero byte. A null field is written empty.
 */
public class OutgoingRequest {
    /** Ids of the messages this program sends to API clients. */
    public static final int SERVER_VERSION = 1;
    public static final int ERROR = 2;
    public static final int OPEN_ORDER_END = 3;
    public static final int MARKET_DEPTH = 4;
    public static final int MARKET_DEPTH_L2 = 5;
    public static final int FUNDAMENTAL_DATA = 7;
    public static final int REQUEST_DONE = 8;
    public static final int OPTION_COMPUTATION = 9;
    public static final int TICK_PRICE = 10;
    public static final int ORDER_STATUS = 11;
    public static final int DELTA_NEUTRAL_VALIDATION = 12;
    public static final int CONTRACT_DATA = 13;
    public static final int OPEN_ORDER = 14;
    public static final int EXECUTION_DATA = 15;
    public static final int EXECUTION_DATA_END = 16;
    public static final int ACCOUNT_VALUE = 17;

    private final int messageId;
    /**
     * Every add overload stores a String, so the cast in write always holds.
     */
    private final List fields = new ArrayList();

    public OutgoingRequest(int messageId) {
        this.messageId = messageId;
    }

    public OutgoingRequest add(String value) {
        fields.add(value);
        return this;
    }

    public OutgoingRequest add(int value) {
        fields.add(Integer.toString(value));
        return this;
    }

    public OutgoingRequest add(double value) {
        // Double.MAX_VALUE marks an unset value and becomes an empty field, while 1.5 becomes
        // "1.5".
        fields.add(value == Double.MAX_VALUE ? "" : Double.toString(value));
        return this;
    }

    public OutgoingRequest add(boolean value) {
        // Booleans go out as "1" or "0", not as "true" or "false".
        fields.add(value ? "1" : "0");
        return this;
    }

    public void write(OutputStream out) throws IOException {
        writeField(out, Integer.toString(messageId));
        for (int i = 0; i < fields.size(); i++) {
            writeField(out, (String) fields.get(i));
        }
    }

    static void writeField(OutputStream out, String value) throws IOException {
        if (value != null) {
            // The zero byte follows even a null value, so a null field is a single zero byte.
            out.write(value.getBytes("UTF-8"));
        }
        out.write(0);
    }

    public String toString() {
        // Gives a log form such as "11:[5, 1]" and writes nothing to a stream.
        return messageId + ":" + fields;
    }
}
