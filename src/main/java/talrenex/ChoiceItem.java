package talrenex;

import ji18n.Language;

/** One choice of a combo box: shown by its language key, stored as its int value. */
public class ChoiceItem {
    private final String key;
    private final int value;

    public ChoiceItem(String key, int value) {
        this.key = key;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return Language.get(key);
    }
}
