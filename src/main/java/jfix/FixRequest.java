package jfix;

import jclient.RfqOrderRequest;

/**
 * A message the client sends. write gives the whole body; by default it is writeBody, which by
 * default is appendFields: each subclass overrides the one it fills.
 */
public class FixRequest extends RfqOrderRequest {

    public void write(StringBuffer buf) {
        writeBody(buf);
    }

    public void writeBody(StringBuffer buf) {
        appendFields(buf);
    }

    public void appendFields(StringBuffer sb) {
    }

    /** The body in its wire form. */
    public String toFixString() {
        StringBuffer sb = new StringBuffer();
        write(sb);
        return sb.toString();
    }

    public static void appendInt(StringBuffer sb, int tag, int value) {
        FixBase.appendField(sb, tag, value);
    }

    public static void appendString(StringBuffer sb, int tag, String value) {
        FixBase.appendField(sb, tag, value);
    }

    public static void appendIntTag(StringBuffer sb, int tag, int value) {
        FixBase.appendField(sb, tag, value);
    }

    public static void appendTag(StringBuffer sb, int tag, String value) {
        FixBase.appendField(sb, tag, value);
    }

    public static void writeTagValue(StringBuffer sb, int tag, int value) {
        FixBase.appendField(sb, tag, value);
    }

    public static void writeTagValue(StringBuffer sb, int tag, String value) {
        FixBase.appendField(sb, tag, value);
    }

    public static void appendField(StringBuffer sb, int tag, int value) {
        FixBase.appendField(sb, tag, value);
    }

    public static void appendField(StringBuffer sb, int tag, String value) {
        FixBase.appendField(sb, tag, value);
    }
}
