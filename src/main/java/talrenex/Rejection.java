package talrenex;

/** The server's answer to a request it refused (a what-if order, say): the reason it gave. */
public class Rejection {
    private final String reason;

    public Rejection(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
