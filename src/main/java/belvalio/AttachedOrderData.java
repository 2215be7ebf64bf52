/*
 * Holds the values of the attached orders stored with an order default: a label, tick and amount
 * offsets, and several price-quantity units that each start as their own new
 * PriceTypeQuantityUnit. It implements IAttachedOrderSupport through methods that take an
 * OrderDefault but return the stored field whatever is passed. copy builds a new instance field by
 * field. The quantity units and the auto stop in that copy are shared by reference, not
 * duplicated. getOrderTemplate always returns null, so callers must cope with a null template.
 */
package belvalio;

import jibtypes.OrderType;

import pelbetec.AutoStop;
import pelbetec.OrderTemplate;

/**
 * The attached (bracket) orders stored with an order default.
 */
public class AttachedOrderData implements IAttachedOrderSupport {

    /**
     * This flag, the order type and the outside-hours, transmit and trailing flags have no setter
     * in this class. They start false or null, and copy carries them over.
     */
    private boolean m_attachedEnabled;
    private String m_label;
    private OrderType m_orderType;
    /**
     * Each quantity unit field starts as its own instance, so its getter returns non-null on a new
     * object until a setter stores null.
     */
    private PriceTypeQuantityUnit m_defaultPriceQuantity = new PriceTypeQuantityUnit();
    /**
     * The profit target and the stop loss are each kept both as an amount and as a tick count;
     * neither value is derived from the other here.
     */
    private double m_profitTargetAmount;
    private int m_profitTargetTicks;
    private int m_stopLossTicks;
    private double m_stopLossAmount;
    private boolean m_outsideRth;
    private boolean m_transmit;
    private boolean m_trailingEnabled;
    private AutoStop m_autoStop;
    private PriceTypeQuantityUnit m_limitQuantity = new PriceTypeQuantityUnit();
    private PriceTypeQuantityUnit m_stopPriceQuantity = new PriceTypeQuantityUnit();
    private double m_limitPriceValue;
    private PriceTypeQuantityUnit m_trailingQuantity = new PriceTypeQuantityUnit();
    private PriceTypeQuantityUnit m_trailingStopQuantity = new PriceTypeQuantityUnit();
    private PriceTypeQuantityUnit m_trailingLimitQuantity = new PriceTypeQuantityUnit();
    private double m_trailingAmount;

    public AttachedOrderData() {
    }

    public boolean isAttachedEnabled() {
        return m_attachedEnabled;
    }

    public String getLabel() {
        return m_label;
    }

    public void setLabel(String value) {
        m_label = value;
    }

    public OrderType getOrderType() {
        return m_orderType;
    }

    public PriceTypeQuantityUnit getDefaultPriceQuantity() {
        return m_defaultPriceQuantity;
    }

    public void setDefaultPriceQuantity(PriceTypeQuantityUnit value) {
        m_defaultPriceQuantity = value;
    }

    public double getProfitTargetAmount() {
        return m_profitTargetAmount;
    }

    public void setProfitTargetAmount(double value) {
        m_profitTargetAmount = value;
    }

    public int getProfitTargetTicks() {
        return m_profitTargetTicks;
    }

    public void setProfitTargetTicks(int value) {
        m_profitTargetTicks = value;
    }

    public int getStopLossTicks() {
        return m_stopLossTicks;
    }

    public void setStopLossTicks(int value) {
        m_stopLossTicks = value;
    }

    public double getStopLossAmount() {
        return m_stopLossAmount;
    }

    public void setStopLossAmount(double value) {
        m_stopLossAmount = value;
    }

    public boolean isOutsideRth() {
        return m_outsideRth;
    }

    public boolean isTransmit() {
        return m_transmit;
    }

    public boolean isTrailingEnabled() {
        return m_trailingEnabled;
    }

    public AutoStop getAutoStop() {
        return m_autoStop;
    }

    public void setAutoStop(AutoStop value) {
        m_autoStop = value;
    }

    public PriceTypeQuantityUnit getLimitQuantity() {
        return m_limitQuantity;
    }

    public void setLimitQuantity(PriceTypeQuantityUnit value) {
        m_limitQuantity = value;
    }

    public PriceTypeQuantityUnit getStopPriceQuantity() {
        return m_stopPriceQuantity;
    }

    public double getLimitPriceValue() {
        return m_limitPriceValue;
    }

    public void setLimitPriceValue(double value) {
        m_limitPriceValue = value;
    }

    public PriceTypeQuantityUnit getTrailingQuantity() {
        return m_trailingQuantity;
    }

    public void setTrailingQuantity(PriceTypeQuantityUnit value) {
        m_trailingQuantity = value;
    }

    public PriceTypeQuantityUnit getTrailingStopQuantity() {
        return m_trailingStopQuantity;
    }

    public void setTrailingStopQuantity(PriceTypeQuantityUnit value) {
        m_trailingStopQuantity = value;
    }

    public PriceTypeQuantityUnit getTrailingLimitQuantity() {
        return m_trailingLimitQuantity;
    }

    public void setTrailingLimitQuantity(PriceTypeQuantityUnit value) {
        m_trailingLimitQuantity = value;
    }

    public double getTrailingAmount() {
        return m_trailingAmount;
    }

    public void setTrailingAmount(double value) {
        m_trailingAmount = value;
    }

    /**
     * The stop price is set through setStopQuantity and read back through getStopPriceQuantity.
     */
    public void setStopQuantity(PriceTypeQuantityUnit value) {
        m_stopPriceQuantity = value;
    }

    /**
     * The order default is not read: every caller gets the same stored stop unit that
     * getStopPriceQuantity returns.
     */
    public PriceTypeQuantityUnit getStopQuantity(OrderDefault od) {
        return m_stopPriceQuantity;
    }

    /**
     * Returns the default price unit whatever order default is passed; getLimitQuantityFor below
     * does the same with the limit unit.
     */
    public PriceTypeQuantityUnit getPriceQuantity(OrderDefault od) {
        return m_defaultPriceQuantity;
    }

    public PriceTypeQuantityUnit getLimitQuantityFor(OrderDefault od) {
        return m_limitQuantity;
    }

    /**
     * Nothing builds an order template from stored order defaults.
     */
    public OrderTemplate getOrderTemplate(OrderDefault orderDefault) {
        return null;
    }

    AttachedOrderData copy() {
        // Built through the no-argument constructor; its freshly made quantity units are then
        // replaced by this object's references.
        AttachedOrderData copy = new AttachedOrderData();
        copy.m_attachedEnabled = m_attachedEnabled;
        copy.m_label = m_label;
        copy.m_orderType = m_orderType;
        // Only the reference is copied, so the copy and this object share one
        // PriceTypeQuantityUnit, and a change to that unit's state shows in both; the other units
        // are shared the same way.
        copy.m_defaultPriceQuantity = m_defaultPriceQuantity;
        copy.m_profitTargetAmount = m_profitTargetAmount;
        copy.m_profitTargetTicks = m_profitTargetTicks;
        copy.m_stopLossTicks = m_stopLossTicks;
        copy.m_stopLossAmount = m_stopLossAmount;
        copy.m_outsideRth = m_outsideRth;
        copy.m_transmit = m_transmit;
        copy.m_trailingEnabled = m_trailingEnabled;
        // The auto stop is shared by reference as well.
        copy.m_autoStop = m_autoStop;
        copy.m_limitQuantity = m_limitQuantity;
        copy.m_stopPriceQuantity = m_stopPriceQuantity;
        copy.m_limitPriceValue = m_limitPriceValue;
        copy.m_trailingQuantity = m_trailingQuantity;
        copy.m_trailingStopQuantity = m_trailingStopQuantity;
        copy.m_trailingLimitQuantity = m_trailingLimitQuantity;
        copy.m_trailingAmount = m_trailingAmount;
        return copy;
    }
}
