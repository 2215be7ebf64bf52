package feature.slb;

/**
 * The stock loan data of a contract as the lend column shows it: the value and its display text.
 */
public class SlbData {
    private final Object value;
    private final String text;

    public SlbData(Object value, String text) {
        this.value = value;
        this.text = text;
    }

    public Object getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
