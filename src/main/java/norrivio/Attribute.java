package norrivio;

import feature.selector.FeatureRule;

import jclient.Order;

import jibtypes.OrderKey;

import jmarketrules.MarketRule;

import trader.common.TraderException;

import trader.common.tag.DescriptionTag;

/**
 * One attribute of an order. The shared instance of an attribute class (its INSTANCE) describes
 * it: the column that shows it and that column's title. An order that has the attribute holds
 * its own instance, with the order's value, in its Attributes under the attribute's class.
 */
public class Attribute {

    private final int m_columnId;
    private final String m_titleKey;

    public Attribute() {
        this(0, null);
    }

    /**
     * @param columnId the id of the order column that shows the attribute
     * @param titleKey the language key of the column's title
     */
    protected Attribute(int columnId, String titleKey) {
        m_columnId = columnId;
        m_titleKey = titleKey;
    }

    public int getColumnId() {
        return m_columnId;
    }

    /**
     * The title of the attribute's column: its language key, else the class name.
     */
    public DescriptionTag getTitle() {
        return new DescriptionTag(m_titleKey != null ? m_titleKey : getClass().getSimpleName());
    }

    /**
     * The feature the attribute's column needs to be offered; null for one that needs none.
     */
    public FeatureRule getRule() {
        return null;
    }

    /**
     * Whether the attribute can be given to the order: any order, unless a subclass narrows it.
     */
    public boolean appliesTo(Order order) {
        return order != null;
    }

    public boolean isApplicable(Order order) {
        return appliesTo(order);
    }

    /** Whether the order supports the attribute, so that its cell can be edited: as appliesTo. */
    public boolean isSupported(Order order) {
        return appliesTo(order);
    }

    /**
     * The order's own instance of this attribute; null when the order does not have it.
     */
    public Attribute of(Order order) {
        Attributes attributes = order == null ? null : order.getAttributes();
        return attributes == null ? null : attributes.find(getClass());
    }

    /**
     * The value the order's own instance of the attribute shows: the value the order was given
     * for the attribute's class; null for none.
     */
    public Object evaluate(OrderKey key, Order order) {
        return order == null ? null : order.getAttribute(getClass());
    }

    /**
     * Takes the edited text as the attribute's value; a text that is not a valid value throws,
     * leaving the value as it was. Any text is valid unless a subclass narrows it.
     */
    public void write(String text, Order order, String currency) throws TraderException {
    }

    /**
     * Checks an edited text before it is written onto the order; an invalid text throws. Any text
     * is valid unless a subclass narrows it.
     */
    public void validate(String text, Order order, belvalio.OdSettings settings) throws TraderException {
    }

    /**
     * The order's value of the attribute as text: a number in the rule's format, other values as
     * they print; empty when the order has no value.
     */
    public String formatValue(MarketRule rule, Order order) {
        Object value = evaluate(order == null ? null : order.getKey(), order);
        if (value instanceof Double && rule != null) {
            return rule.format(((Double) value).doubleValue());
        }
        return value == null ? "" : value.toString();
    }
}
