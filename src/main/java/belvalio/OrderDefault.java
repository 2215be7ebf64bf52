/*
 * Holds one order preset as plain fields plus nested objects for the primary order, field
 * visibility, attached orders, order flags, values, settings, attributes and price defaults. Some
 * fields have setters and others only getters, and several getters read the same field under other
 * names. copy() duplicates a default by cloning it and then replacing each nested object except
 * the price defaults, so an edited copy leaves the original intact. toString builds the label from
 * the parent name and the name.
 */
package belvalio;

import jibtypes.OrderType;
import jibtypes.OrderTypeValue;

import norrivio.Attributes;

import trader.order.PriceDefaults;

/**
 * An order preset: the order type, size, prices, attributes and attached orders that new orders
 * for a security type (the parent) or a named default start from.
 */
public class OrderDefault implements Cloneable {

    /**
     * The name and the parent name make up the label toString returns, with the parent name first
     * when it is not null.
     */
    private String m_name;
    private String m_parentName;
    private String m_id;
    private int m_version;
    private boolean m_active;
    private boolean m_locked;
    private boolean m_advanced;
    private boolean m_configurable;
    private boolean m_inherited;
    private OrderType m_orderType;
    /** The code of the attached secondary order's type (an OrderTypeValue's code). */
    private String m_secondaryOrderType;
    private char m_side;
    private int m_defaultSize;
    private boolean m_quantitySet;
    private boolean m_useBookSize;
    /**
     * Starts as FIXED, so getSizeType returns a value even for a default built with the no-arg
     * constructor; this class has no setter for it.
     */
    private OrderSizeType m_sizeType = OrderSizeType.FIXED;
    private double m_sizeAmount;
    private int m_maxSize;
    private String m_tif;
    private boolean m_outsideRth;
    private double m_limitPrice;
    private double m_stopPrice;
    private double m_adjustmentValue;
    private int m_storedValue;
    private Object m_flagSetting;
    private boolean m_flagSettingLocked;
    private boolean m_routingEnabled;
    private boolean m_smartDefault;
    private int m_precautionaryTicks;
    private String m_precautionaryPct;
    private String m_valueText;
    private String m_currencyCode;
    private String m_sizeText;
    private String m_plainSize;
    /**
     * Boxed so it can hold null, which getTotalValue then returns; a caller that unboxes it must
     * check for null first.
     */
    private Double m_totalValue;
    private Double m_totalValueLocal;
    /**
     * Set only by the one-argument constructor and returned by getSecType; a default built with
     * the no-arg constructor keeps it null.
     */
    private jfix.OrderType m_defaultType;
    /**
     * The nested objects are created with the default, so their getters never return null on a
     * fresh instance; copy() gives the copy its own instance of each, except m_priceDefaults.
     */
    private OdPrimaryOrder m_primaryOrder = new OdPrimaryOrder();
    private OdVisibility m_visibility = new OdVisibility();
    private AttachedOrderData m_attachedOrderData = new AttachedOrderData();
    private OdOrderFlags m_orderFlags = new OdOrderFlags();
    private OdValues m_values = new OdValues();
    private OdSettings m_settings = new OdSettings();
    private Attributes m_attributes = new Attributes();
    private PriceDefaults m_priceDefaults = new PriceDefaults();

    /**
     * Unlike the other constructor, this leaves the default inactive, with a null order type and a
     * null kind.
     */
    public OrderDefault() {
    }

    /**
     * A new active default starts as a limit order, since the order settings always show its type.
     * @param defaultType the kind of default, as OrderType.DEFAULT for the plain default
     */
    public OrderDefault(jfix.OrderType defaultType) {
        m_defaultType = defaultType;
        m_active = true;
        m_orderType = OrderType.LIMIT;
    }


    public String getName() {
        return m_name;
    }

    public void setName(String value) {
        m_name = value;
    }

    public String getParentName() {
        return m_parentName;
    }

    public void setParentName(String value) {
        m_parentName = value;
    }

    public String getId() {
        return m_id;
    }

    public int getVersion() {
        return m_version;
    }

    public boolean isActive() {
        return m_active;
    }

    public boolean isLocked() {
        return m_locked;
    }

    public boolean isAdvanced() {
        return m_advanced;
    }

    public boolean isConfigurable() {
        return m_configurable;
    }

    public boolean isInherited() {
        return m_inherited;
    }

    public OrderType getOrderType() {
        return m_orderType;
    }

    public void setOrderType(OrderType value) {
        m_orderType = value;
    }

    /** Sets the order type by its code, as the order settings save the type chosen. */
    public void setOrderType(String code) {
        // The type is resolved once, here, from the code; nothing keeps the code itself.
        m_orderType = OrderType.fromName(code);
    }

    public OrderTypeValue getSecondaryOrderType() {
        // Only the code is stored, so each call converts it again through OrderTypeValue.fromCode,
        // and a null code is passed on as it is.
        return OrderTypeValue.fromCode(m_secondaryOrderType);
    }

    public void setSecondaryOrderType(String code) {
        m_secondaryOrderType = code;
    }

    /** The security type the default is for (the type it was made with, as OrderType.DEFAULT). */
    public jfix.OrderType getSecType() {
        return m_defaultType;
    }

    public char getSide() {
        return m_side;
    }

    public int getDefaultSize() {
        return m_defaultSize;
    }

    public boolean isQuantitySet() {
        return m_quantitySet;
    }

    public boolean isUseBookSize() {
        return m_useBookSize;
    }

    public OrderSizeType getSizeType() {
        return m_sizeType;
    }

    public double getSizeAmount() {
        return m_sizeAmount;
    }

    public int getMaxSize() {
        return m_maxSize;
    }

    public String getTif() {
        return m_tif;
    }

    public boolean getOutsideRth() {
        return m_outsideRth;
    }

    public double getLimitPrice() {
        return m_limitPrice;
    }

    public void setLimitPrice(double value) {
        m_limitPrice = value;
    }

    public double getStopPrice() {
        return m_stopPrice;
    }

    public void setStopPrice(double value) {
        m_stopPrice = value;
    }

    public double getAdjustmentValue() {
        return m_adjustmentValue;
    }

    public int getStoredValue() {
        return m_storedValue;
    }

    public void setStoredValue(int value) {
        m_storedValue = value;
    }

    public Object getFlagSetting() {
        return m_flagSetting;
    }

    public void setFlagSetting(Object value) {
        m_flagSetting = value;
    }

    public boolean isFlagSettingLocked() {
        return m_flagSettingLocked;
    }

    public boolean isRoutingEnabled() {
        return m_routingEnabled;
    }

    public boolean isSmartDefault() {
        return m_smartDefault;
    }

    public int getPrecautionaryTicks() {
        return m_precautionaryTicks;
    }

    public String getPrecautionaryPct() {
        return m_precautionaryPct;
    }

    public String getValueText() {
        return m_valueText;
    }

    public String getCurrencyCode() {
        return m_currencyCode;
    }

    /** The default order size; same as getDefaultSize. */
    public int getSize() {
        return m_defaultSize;
    }

    /** The default order size; same as getDefaultSize. */
    public int getQuantity() {
        return m_defaultSize;
    }

    public OdPrimaryOrder getPrimaryOrder() {
        return m_primaryOrder;
    }

    public OdVisibility getVisibility() {
        return m_visibility;
    }

    /**
     * Callers get only the IAttachedOrderSupport view of the attached order data, not its concrete
     * type.
     */
    public IAttachedOrderSupport getAttachedOrderData() {
        return m_attachedOrderData;
    }

    public OdOrderFlags getOrderFlags() {
        return m_orderFlags;
    }

    public OdValues getValues() {
        return m_values;
    }

    public OdSettings getSettings() {
        return m_settings;
    }

    public Attributes getAttributes() {
        return m_attributes;
    }

    public PriceDefaults getPriceDefaults() {
        return m_priceDefaults;
    }

    public void setValueText(String value) {
        m_valueText = value;
    }

    /** The precautionary limit in ticks; same as getPrecautionaryTicks. */
    public int getTicks() {
        return m_precautionaryTicks;
    }

    /**
     * Writes the same field that getPrecautionaryTicks and getTicks read.
     */
    public void setTicks(int value) {
        m_precautionaryTicks = value;
    }

    /** The size limit text of linked sizing. */
    public void setSizeText(String value) {
        m_sizeText = value;
    }

    /** The size limit without linked sizing. */
    public void setPlainSize(String value) {
        m_plainSize = value;
    }

    /**
     * Null is accepted and then returned unchanged by getTotalValue.
     */
    public void setTotalValue(Double value) {
        m_totalValue = value;
    }

    /** The total value limit in the defaults' currency, with linked sizing. */
    public void setTotalValueLocal(Double value) {
        m_totalValueLocal = value;
    }

    public String getSizeText() {
        return m_sizeText;
    }

    public String getPlainSize() {
        return m_plainSize;
    }

    public Double getTotalValue() {
        return m_totalValue;
    }

    /**
     * A copy that can be changed without changing this default; the price defaults are shared.
     */
    public OrderDefault copy() {
        OrderDefault copy;
        try {
            // Object.clone copies every field as it stands: primitives and strings by value,
            // object fields by reference. The class implements Cloneable, so the catch below only
            // turns the checked exception into an unchecked one.
            copy = (OrderDefault) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        // Each nested part is replaced so that changes through the copy's getters don't reach this
        // default. m_flagSetting is not replaced, so both defaults hold the same object.
        copy.m_primaryOrder = m_primaryOrder.copy();
        copy.m_visibility = m_visibility.copy();
        copy.m_attachedOrderData = m_attachedOrderData.copy();
        // The order flags are copied into a new instance with copyFrom, not through a copy method.
        copy.m_orderFlags = new OdOrderFlags();
        copy.m_orderFlags.copyFrom(m_orderFlags);
        copy.m_values = m_values.copy();
        copy.m_settings = m_settings.copy();
        copy.m_attributes = m_attributes.copy();
        return copy;
    }

    @Override
    public String toString() {
        // Only a null parent is left out: parent "STK" and name "Day" give "STK Day"; with no
        // parent and no name the result is "null"; an empty parent name gives " Day", with a
        // leading space.
        return m_parentName == null ? String.valueOf(m_name) : m_parentName + " " + m_name;
    }
}
