package talrenex;

import ji18n.messages.Message;

/** Why the server refused an order: the reason as it came, and the message shown for it. */
public class OrderRejection {
    private final String reason;
    private final Message reasonMessage;

    public OrderRejection(String reason, Message reasonMessage) {
        this.reason = reason;
        this.reasonMessage = reasonMessage;
    }

    public String getReason() {
        return reason;
    }

    public Message getReasonMessage() {
        return reasonMessage;
    }
}
