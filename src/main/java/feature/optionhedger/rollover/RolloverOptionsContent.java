/*
 * Stores the user's rollover settings, each with a default: whether calls are chosen, days to
 * expiry, expiration duration, days away, same-strike flag, percentage above, order type, price
 * type and offset. restore rebuilds a RolloverOptionsTab around this object. save writes nothing
 * to the tab item, and upgrade does nothing.
 */
package feature.optionhedger.rollover;

import feature.optionhedger.ExpirationDuration;

import java.io.Serializable;

import jclient.AppContext;
import jclient.PriceType;

import belvalio.AbstractContent;

import jxmlable.DontObfuscate;

import trader.tab.TabItem;
import trader.tab.TradingTab;

/**
 * Settings of the rollover options tab.
 */
public class RolloverOptionsContent extends AbstractContent implements
        DontObfuscate, Serializable {
    /**
     * A new object starts with calls, 5 days to expire, NEAREST duration, 10 days away, same
     * strike, 10 above, LMT order type, ASK price and a zero offset.
     */
    private boolean m_isCalls = true;
    private int m_daysExpire = 5;
    private ExpirationDuration m_expirationDuration = ExpirationDuration.NEAREST;
    private int m_daysAway = 10;
    private boolean m_sameStrike = true;
    private int m_percAbove = 10;
    private String m_orderType = "LMT";
    private PriceType m_priceType = PriceType.ASK;
    private double m_offset = 0;

    public boolean isCalls() {
        return m_isCalls;
    }

    public int getDaysExpire() {
        return m_daysExpire;
    }

    public ExpirationDuration getExpirationDuration() {
        return m_expirationDuration;
    }

    public int getDaysAway() {
        return m_daysAway;
    }

    public boolean isSameStrike() {
        return m_sameStrike;
    }

    public int getPercentAbove() {
        return m_percAbove;
    }

    public String getOrderType() {
        return m_orderType;
    }

    public PriceType getPriceType() {
        return m_priceType;
    }

    public double getOffset() {
        return m_offset;
    }

    public void setCalls(boolean calls) {
        m_isCalls = calls;
    }

    public void setDaysExpire(int daysExpire) {
        m_daysExpire = daysExpire;
    }

    public void setExpirationDuration(
            ExpirationDuration expirationDuration) {
        m_expirationDuration = expirationDuration;
    }

    public void setDaysAway(int daysAway) {
        m_daysAway = daysAway;
    }

    public void setSameStrike(boolean sameStrike) {
        m_sameStrike = sameStrike;
    }

    public void setPercentAbove(int percentAbove) {
        m_percAbove = percentAbove;
    }

    public void setOrderType(String orderType) {
        m_orderType = orderType;
    }

    public void setPriceType(PriceType priceType) {
        m_priceType = priceType;
    }

    public void setOffset(double offset) {
        m_offset = offset;
    }

    /**
     * Empty: loaded values are used as they are.
     */
    @Override
    public void upgrade() {
    }

    @Override
    public boolean isShared() {
        return false;
    }

    @Override
    public void restore(final AppContext appContext,
            final TradingTab tabContainer) {
        // The tab's constructor adds itself to the container, so the new object is not kept here.
        new RolloverOptionsTab(tabContainer, this);
    }

    /**
     * Empty: the tab's saveSettings copies panel values into this object instead.
     */
    @Override
    public void save(final TabItem tabItem) {
    }
}
