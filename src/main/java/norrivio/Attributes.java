package norrivio;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jclient.Order;

import norrivio.attribs.ClearingAttrib;
import norrivio.attribs.GoodAfterTimeAttrib;

/**
 * The attributes of an order or an order default, one per attribute class.
 */
public class Attributes {

    private HashMap m_attributes = new HashMap();
    private boolean m_enabled;
    private boolean m_active;
    private long m_parentId;
    private jfix.FixCrossType m_crossType;
    private int m_crossId = Integer.MAX_VALUE;
    private java.util.Set m_codes = new java.util.HashSet();
    private norrivio.attribs.pricecap.MarketCapPrice m_marketCap = norrivio.attribs.pricecap.MarketCapPrice.NONE;
    private trader.order.Unit m_priceUnit;
    private double m_monetaryValue = Double.MAX_VALUE;
    private jibtypes.SOR m_sor;
    private int m_override;
    private String m_slbId;
    private norrivio.attribs.slb.SLBOrderTypeEnum m_slbOrderType;

    public Attributes() {
    }

    public Collection values() {
        return m_attributes.values();
    }

    public Attribute put(Class key, Attribute attribute) {
        return (Attribute) m_attributes.put(key, attribute);
    }

    public Attribute remove(Class key) {
        return (Attribute) m_attributes.remove(key);
    }

    /** Drops what the order holds under the attribute's class (the attribute given by its INSTANCE). */
    public Attribute remove(Attribute attribute) {
        return remove(attribute.getClass());
    }

    /** What the order holds under the attribute class, as the type the caller reads it as. */
    public <T> T find(Class key) {
        return (T) m_attributes.get(key);
    }

    /** The attribute the order holds under the attribute class; null when it has none. */
    public Attribute getAttribute(Class key) {
        return (Attribute) m_attributes.get(key);
    }

    public boolean contains(Class key) {
        return m_attributes.containsKey(key);
    }

    /**
     * Takes over every attribute of defaults except those whose class is in excluded.
     */
    public void applyDefaults(Attributes defaults, Attributes excluded) {
        Iterator iter = defaults.m_attributes.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            if (excluded == null || !excluded.m_attributes.containsKey(entry.getKey())) {
                m_attributes.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public Attributes copy() {
        Attributes copy = new Attributes();
        copy.m_attributes.putAll(m_attributes);
        copy.m_enabled = m_enabled;
        copy.m_active = m_active;
        copy.m_parentId = m_parentId;
        copy.m_crossType = m_crossType;
        copy.m_crossId = m_crossId;
        copy.m_codes.addAll(m_codes);
        copy.m_marketCap = m_marketCap;
        copy.m_priceUnit = m_priceUnit;
        copy.m_monetaryValue = m_monetaryValue;
        copy.m_sor = m_sor;
        copy.m_override = m_override;
        copy.m_slbId = m_slbId;
        copy.m_slbOrderType = m_slbOrderType;
        return copy;
    }

    /**
     * The type of the order's clearing attribute (ClearingAttrib.CLEARING_ROUTED...); 0 when it has none.
     */
    public int getClearingType() {
        Attribute clearing = find(ClearingAttrib.class);
        return clearing == null ? 0 : ((ClearingAttrib) clearing).getType();
    }

    /** The order's own on/off choice shown with its attributes (outside regular hours, say). */
    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }

    /** Whether the attributes are in force for the order (a ticket's, say). */
    public boolean isActive() {
        return m_active;
    }

    public void setActive(boolean active) {
        m_active = active;
    }

    /** The order's good-after-time attribute; null when the order has none. */
    public GoodAfterTimeAttrib getGoodAfterTime() {
        return (GoodAfterTimeAttrib) find(GoodAfterTimeAttrib.class);
    }

    /** The id of the order's parent order; 0 when it has none. */
    public long getParentId() {
        return m_parentId;
    }

    public void setParentId(long parentId) {
        m_parentId = parentId;
    }

    /** How the order is crossed; null when it is no cross order. */
    public jfix.FixCrossType getCrossType() {
        return m_crossType;
    }

    /** The cross id of the order; Integer.MAX_VALUE while none is given (validateCross lets that through). */
    public int getCrossId() {
        return m_crossId;
    }

    /**
     * Whether the order carries the attribute named by the code (e.g. "LARGE", which makes the
     * shareholder cell editable).
     */
    public boolean has(String code) {
        return code != null && m_codes.contains(code);
    }

    /** Gives the order the attribute named by the code. */
    public void add(String code) {
        if (code != null) {
            m_codes.add(code);
        }
    }

    public void setMarketCap(norrivio.attribs.pricecap.MarketCapPrice marketCap) {
        m_marketCap = marketCap == null ? norrivio.attribs.pricecap.MarketCapPrice.NONE : marketCap;
    }

    /** The price of the order's market cap; Double.MAX_VALUE without one. */
    public double getMarketCapPrice() {
        return m_marketCap.getPrice();
    }

    public void setMarketCapPrice(double price) {
        m_marketCap = new norrivio.attribs.pricecap.MarketCapPrice(price);
    }

    /** The unit the order's other price is given in; null while none was chosen. */
    public trader.order.Unit getPriceUnit() {
        return m_priceUnit;
    }

    public void setPriceUnit(trader.order.Unit unit) {
        m_priceUnit = unit;
    }

    /** The order's size given as a money amount; Double.MAX_VALUE while none is given. */
    public double getMonetaryValue() {
        return m_monetaryValue;
    }

    public void setMonetaryValue(double value) {
        m_monetaryValue = value;
    }

    /** Routes the order through the smart order router given (SOR.SMART). */
    public void set(jibtypes.SOR sor) {
        m_sor = sor;
    }

    /** The order's override code, kept with the other attributes (SmartComboPostProcessor sets 0). */
    public void setOverride(int override) {
        m_override = override;
    }

    /** The id of the order's securities-lending (SLB) deal; null for an order without one. */
    public String getSlbId() {
        return m_slbId;
    }

    /** The kind of the order's SLB order (CLOSE closes a loan); null for an order without one. */
    public norrivio.attribs.slb.SLBOrderTypeEnum getSlbOrderType() {
        return m_slbOrderType;
    }

    private double m_parentTradePrice = Double.MAX_VALUE;

    /** The scale the order is sent with; null when it has none. */
    public trader.order.entry.scale.ScaleParams getScale() {
        return find(trader.order.entry.scale.ScaleParams.class);
    }

    /** A child order whose price follows its parent's trade price. */
    public boolean isParentPriced() {
        return contains(norrivio.attribs.scale.UseParentTradePrice.class);
    }

    public void setParentTradePrice(double price) {
        m_parentTradePrice = price;
    }

    /** Drops from the order's attributes each one that no longer applies to the order. */
    public static void normalize(Order order) {
        Attributes attributes = order.getAttributes();
        Iterator iter = attributes.values().iterator();
        while (iter.hasNext()) {
            Attribute attribute = (Attribute) iter.next();
            if (attribute != null && !attribute.isApplicable(order))
                iter.remove();
        }
    }
}
