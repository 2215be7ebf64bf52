/*
 * Pairs an untyped label with an untyped value as one confirmation row; toArray turns a raw list
 * of such rows into a typed array.
 */
package trader.order.confirm;

import java.util.List;

/** A row of the confirmation: a label and its value. */
public class TagValue {
    private final Object label;
    private final Object value;

    public TagValue(Object label, Object value) {
        this.label = label;
        this.value = value;
    }

    public Object getLabel() {
        return label;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Throws ArrayStoreException if the list holds any element that is not a TagValue.
     */
    public static TagValue[] toArray(List rows) {
        return (TagValue[]) rows.toArray(new TagValue[rows.size()]);
    }
}
