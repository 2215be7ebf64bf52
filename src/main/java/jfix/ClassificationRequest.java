package jfix;

/** Asks for the industry classification of a symbol, live or from the stored data. */
public class ClassificationRequest extends FixRequest2 {
    private final String key;
    private final boolean live;

    public ClassificationRequest(String key, boolean live) {
        super(RequestIds.fromPrefix("Classification"));
        this.key = key;
        this.live = live;
    }

    public String getKey() {
        return key;
    }

    public boolean isLive() {
        return live;
    }

    @Override
    public void appendFields(StringBuffer sb) {
        appendHeader(sb);
        appendField(sb, 55, key);
    }
}
