package norrivio;

import jclient.Order;

/**
 * An attribute whose value is one of a fixed set of choices.
 */
public class EnumAttribute extends Attribute {

    private final Object[] m_choices;

    public EnumAttribute() {
        this(0, null);
    }

    protected EnumAttribute(int columnId, String titleKey) {
        this(columnId, titleKey, new Object[0]);
    }

    protected EnumAttribute(int columnId, String titleKey, Object[] choices) {
        super(columnId, titleKey);
        m_choices = choices;
    }

    /** The choices the attribute offers, in the order they are shown. */
    public Object[] getChoices() {
        return m_choices.clone();
    }

    /** Keeps the chosen text as the order's value of the attribute; a blank text clears it. */
    public void write(String text, Order order, String currency) {
        order.put(getClass(), text == null || text.trim().length() == 0 ? null : text, order.getKey());
    }
}
