/*
 * Interface for objects that supply the settings of attached and bracket orders. These include
 * profit-target and stop-loss values in ticks and in amounts, limit, stop and trailing quantities,
 * an auto stop, a label, and the transmit and outside-RTH flags. Several getters, and
 * getOrderTemplate, take an OrderDefault, so their result can depend on the order default passed
 * in.
 */
package belvalio;

import pelbetec.AutoStop;
import pelbetec.OrderTemplate;

import jibtypes.OrderType;

/** 
 * Provide methods to support Attached/Bracket orders
 * 
 */
public interface IAttachedOrderSupport {
    public boolean isAttachedEnabled();
    public String getLabel();
    public OrderType getOrderType();
    public PriceTypeQuantityUnit getDefaultPriceQuantity();
    /**
     * Unlike getDefaultPriceQuantity, this getter takes an OrderDefault, so implementations may
     * return a different quantity for each default.
     */
    public PriceTypeQuantityUnit getPriceQuantity(OrderDefault orderDefault);
    /**
     * Profit target and stop loss are each offered both as an amount and as a tick count.
     */
    public double getProfitTargetAmount();
    public int getProfitTargetTicks();
    public int getStopLossTicks();
    public double getStopLossAmount();
    public boolean isOutsideRth();
    public boolean isTransmit();
    public boolean isTrailingEnabled();
    public AutoStop getAutoStop();
    public PriceTypeQuantityUnit getLimitQuantity();
    public PriceTypeQuantityUnit getStopQuantity(OrderDefault orderDefault);
    public PriceTypeQuantityUnit getStopPriceQuantity();
    public PriceTypeQuantityUnit getLimitQuantityFor(OrderDefault orderDefault);
    public double getLimitPriceValue();
    public PriceTypeQuantityUnit getTrailingQuantity();
    public PriceTypeQuantityUnit getTrailingStopQuantity();
    public PriceTypeQuantityUnit getTrailingLimitQuantity();
    public double getTrailingAmount();
    
    /**
     * No setter exists for the enabled flag, order type, outside-RTH, transmit, trailing-enabled
     * or stop-price quantity, so these can only be read through this interface.
     */
    public void setAutoStop(AutoStop autoStop);
    public void setLabel(String label);
    public void setDefaultPriceQuantity(PriceTypeQuantityUnit presetOrderQuantity);
    public void setProfitTargetAmount(double defaultProfitTargetAmount);
    public void setProfitTargetTicks(int defaultProfitTargetTicks);
    public void setStopLossTicks(int defaultStopLossTicks);
    public void setStopLossAmount(double defaultStopLossAmount);
    public OrderTemplate getOrderTemplate(OrderDefault orderDefault);
    public void setLimitQuantity(PriceTypeQuantityUnit limitQuantity);
    /**
     * Takes no OrderDefault, whereas getStopQuantity does.
     */
    public void setStopQuantity(PriceTypeQuantityUnit stopQuantity);
    public void setLimitPriceValue(double defaultLimitPriceValue);
    public void setTrailingQuantity(PriceTypeQuantityUnit m_presetTrailingQuantity);
    public void setTrailingStopQuantity(PriceTypeQuantityUnit m_presetStopTrailingQuantity);
    public void setTrailingLimitQuantity(PriceTypeQuantityUnit m_presetLimitTrailingQuantity);
    public void setTrailingAmount(double defaultTrailingAmount);
}
