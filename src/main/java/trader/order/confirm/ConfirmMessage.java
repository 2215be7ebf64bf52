package trader.order.confirm;

/** A message the user confirms: its key, under which "don't show again" is kept, and its text. */
public class ConfirmMessage {
    private final String key;
    private final String text;

    public ConfirmMessage(String key, String text) {
        this.key = key;
        this.text = text;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }
}
