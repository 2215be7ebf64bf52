package talrenex;

import jfix.FixReader;

/** A message the server sends about an order: the order it names (11) and its text (58). */
public class ExecMessage {
    private final FixReader fields;

    public ExecMessage(FixReader fields) {
        this.fields = fields;
    }

    /** The id of the order the message is about; -1 when it names none. */
    public long getOrderId() {
        try {
            return (long) Double.parseDouble(fields.getString(11));
        } catch (Exception e) {
            return -1;
        }
    }

    /** The message's text; null when it has none. */
    public String getText() {
        return fields.getString(58);
    }
}
