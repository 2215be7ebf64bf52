package trader.action;

/**
 * What an action reports back to its caller: the message that says how it went.
 */
public class ActionResult {
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
