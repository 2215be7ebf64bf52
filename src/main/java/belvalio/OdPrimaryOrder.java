/*
 * Holds the primary-order values of an order default as plain mutable fields, with a getter and
 * setter pair for each of them except the scale flag, which only allowsScale reads. The setters
 * store what they are given without checks, and copy builds a second instance field by field. The
 * eight price-type fields start as their own new units, while the numbers start at zero, the flags
 * at false and the adjusted order type at null.
 */
package belvalio;

/**
 * The primary order part of an order default: the price types its prices start from, the scale
 * fields and the adjusted stop that follows a fill.
 */
public class OdPrimaryOrder {

    private boolean m_reverseForSell;
    /**
     * Each price type starts as its own unit, so its getter gives a non-null unit until a setter
     * is passed null, which the setters accept without complaint.
     */
    private PriceTypeQuantityUnit m_primaryPriceType = new PriceTypeQuantityUnit();
    private PriceTypeQuantityUnit m_secondaryPriceType = new PriceTypeQuantityUnit();
    private PriceTypeQuantityUnit m_stopLimitPriceType = new PriceTypeQuantityUnit();
    private PriceTypeQuantityUnit m_relativeLimitPriceType = new PriceTypeQuantityUnit();
    private PriceTypeQuantityUnit m_touchedTriggerType = new PriceTypeQuantityUnit();
    private PriceTypeQuantityUnit m_adjustedTriggerType = new PriceTypeQuantityUnit();
    private PriceTypeQuantityUnit m_adjustedStopType = new PriceTypeQuantityUnit();
    private PriceTypeQuantityUnit m_adjustedStopLimitType = new PriceTypeQuantityUnit();
    /**
     * Both scale quantities start at 0, and no range is checked, so a negative value is kept
     * exactly as it is given.
     */
    private int m_initialQuantity;
    private int m_subsequentQuantity;
    private double m_scalePrice;
    private double m_profitTaker;
    /**
     * Kept apart from m_profitTaker: turning the profit taker off leaves its value in place, and
     * copy carries both of them over.
     */
    private boolean m_profitTakerEnabled;
    /**
     * Nothing in this class sets the flag except copy, so a new instance reads false and a copy
     * reads whatever this order holds.
     */
    private boolean m_allowsScale;
    /** The code of the type the stop is adjusted to (an OrderTypeValue's code); empty or null for none. */
    private String m_adjustedOrderType;
    private double m_adjustedTrailingAmount;

    public OdPrimaryOrder() {
    }

    public boolean isReverseForSell() {
        return m_reverseForSell;
    }

    public void setReverseForSell(boolean reverseForSell) {
        m_reverseForSell = reverseForSell;
    }

    public PriceTypeQuantityUnit getPrimaryPriceType() {
        return m_primaryPriceType;
    }

    /**
     * Stores the unit object itself and not a copy, so a later change made inside it through the
     * caller's reference shows here too.
     */
    public void setPrimaryPriceType(PriceTypeQuantityUnit unit) {
        m_primaryPriceType = unit;
    }

    public PriceTypeQuantityUnit getSecondaryPriceType() {
        return m_secondaryPriceType;
    }

    public void setSecondaryPriceType(PriceTypeQuantityUnit unit) {
        m_secondaryPriceType = unit;
    }

    public PriceTypeQuantityUnit getStopLimitPriceType() {
        return m_stopLimitPriceType;
    }

    public void setStopLimitPriceType(PriceTypeQuantityUnit unit) {
        m_stopLimitPriceType = unit;
    }

    public PriceTypeQuantityUnit getRelativeLimitPriceType() {
        return m_relativeLimitPriceType;
    }

    public void setRelativeLimitPriceType(PriceTypeQuantityUnit unit) {
        m_relativeLimitPriceType = unit;
    }

    public PriceTypeQuantityUnit getTouchedTriggerType() {
        return m_touchedTriggerType;
    }

    public void setTouchedTriggerType(PriceTypeQuantityUnit unit) {
        m_touchedTriggerType = unit;
    }

    public PriceTypeQuantityUnit getAdjustedTriggerType() {
        return m_adjustedTriggerType;
    }

    public void setAdjustedTriggerType(PriceTypeQuantityUnit unit) {
        m_adjustedTriggerType = unit;
    }

    public PriceTypeQuantityUnit getAdjustedStopType() {
        return m_adjustedStopType;
    }

    public void setAdjustedStopType(PriceTypeQuantityUnit unit) {
        m_adjustedStopType = unit;
    }

    public PriceTypeQuantityUnit getAdjustedStopLimitType() {
        return m_adjustedStopLimitType;
    }

    public void setAdjustedStopLimitType(PriceTypeQuantityUnit unit) {
        m_adjustedStopLimitType = unit;
    }

    public int getInitialQuantity() {
        return m_initialQuantity;
    }

    public void setInitialQuantity(int value) {
        m_initialQuantity = value;
    }

    public int getSubsequentQuantity() {
        return m_subsequentQuantity;
    }

    public void setSubsequentQuantity(int value) {
        m_subsequentQuantity = value;
    }

    public double getScalePrice() {
        return m_scalePrice;
    }

    public void setScalePrice(double value) {
        m_scalePrice = value;
    }

    public double getProfitTaker() {
        return m_profitTaker;
    }

    public void setProfitTaker(double value) {
        m_profitTaker = value;
    }

    public String getAdjustedOrderType() {
        return m_adjustedOrderType;
    }

    public void setAdjustedOrderType(String value) {
        m_adjustedOrderType = value;
    }

    public double getAdjustedTrailingAmount() {
        return m_adjustedTrailingAmount;
    }

    public void setAdjustedTrailingAmount(double value) {
        m_adjustedTrailingAmount = value;
    }

    public boolean isProfitTakerEnabled() {
        return m_profitTakerEnabled;
    }

    public void setProfitTakerEnabled(boolean enabled) {
        m_profitTakerEnabled = enabled;
    }

    /**
     * Whether a default that is not configurable still offers the scale fields.
     */
    public boolean allowsScale() {
        return m_allowsScale;
    }

    /**
     * Assigns all 17 fields one by one. The numbers and flags become independent values, but the
     * eight price-type units are the same objects as in this order, so a change made inside one of
     * those units shows in both orders. A field added to the class needs a line here, or every
     * copy loses its value.
     */
    OdPrimaryOrder copy() {
        OdPrimaryOrder copy = new OdPrimaryOrder();
        copy.m_reverseForSell = m_reverseForSell;
        copy.m_primaryPriceType = m_primaryPriceType;
        copy.m_secondaryPriceType = m_secondaryPriceType;
        copy.m_stopLimitPriceType = m_stopLimitPriceType;
        copy.m_relativeLimitPriceType = m_relativeLimitPriceType;
        copy.m_touchedTriggerType = m_touchedTriggerType;
        copy.m_adjustedTriggerType = m_adjustedTriggerType;
        copy.m_adjustedStopType = m_adjustedStopType;
        copy.m_adjustedStopLimitType = m_adjustedStopLimitType;
        copy.m_initialQuantity = m_initialQuantity;
        copy.m_subsequentQuantity = m_subsequentQuantity;
        copy.m_scalePrice = m_scalePrice;
        copy.m_profitTaker = m_profitTaker;
        copy.m_profitTakerEnabled = m_profitTakerEnabled;
        copy.m_allowsScale = m_allowsScale;
        copy.m_adjustedOrderType = m_adjustedOrderType;
        copy.m_adjustedTrailingAmount = m_adjustedTrailingAmount;
        return copy;
    }
}
