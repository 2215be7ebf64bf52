package trader.common.qfilter;

/**
 * The filter text after a change.
 */
public class FilterEvent {
    private final String text;

    public FilterEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
