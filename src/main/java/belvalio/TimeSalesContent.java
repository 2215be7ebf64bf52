/*
 * Holds what a time-and-sales view shows: an instrument pair, an optional combo key with its
 * underlying, a threshold, a time, a bar size, a time shift and a sort direction.
 * getConidExchangePair merges the pair and the combo key into one ConidExchangeComboKey when both
 * are set, and otherwise returns the plain pair. clear() drops only the instrument fields,
 * isEmpty() reports whether there is an instrument to show, and both init overloads do nothing.
 */
package belvalio;

import jclient.AppContext;

import jalrorio.ConidExchangeComboKey;

import jfix.ConidExchangePair;

import trader.tab.TabItem;
import trader.tab.TradingTab;

public class TimeSalesContent extends AbstractContent
{
    private static final long serialVersionUID = 1L;

    private ConidExchangePair m_conidExchangePair;
    private ComboDataKey m_comboDataKey;
    private String m_under;
    private int m_threshold;
    private long m_time;
    private long m_barSize;
    private String m_lastTimeShift;
    /**
     * True means forward order, and that is the default for new content.
     */
    private boolean m_forwardSortDirection = true;
    
    public int getThreshold() { return m_threshold; }
    public long getTime() { return m_time; }  
    public long getBarSize() { return m_barSize; }
    public String getLastTimeShift() { return m_lastTimeShift; } 
    public boolean getForwardSortDirection() { return m_forwardSortDirection; } 

    public void setConidExchangePair(ConidExchangePair conidExchangePair) { m_conidExchangePair = conidExchangePair; }
    public void setComboDataKey(ComboDataKey comboDataKey) { m_comboDataKey = comboDataKey; }
    /** The exchange of the stored combo: kept in its combo key, which the pair of the content is built from. */
    public void setExchange(String exchange) { if (m_comboDataKey != null) m_comboDataKey.setExchange(exchange); }
    public void setUnder(String under) { m_under = under; }
    public void setThreshold(int threshold) { m_threshold = threshold; }
    public void setBarSize(long barSize) { m_barSize = barSize; }
    public void setTime(long time)      { m_time = time; }  
    public void setLastTimeShift(String lastTimeShift) { m_lastTimeShift = lastTimeShift; } 
    public void setForwardSortDirection(boolean forwardSortDirection) { m_forwardSortDirection = forwardSortDirection; } 
    
    /**
     * Leaves every field at its default, including forward sorting.
     */
    private TimeSalesContent() {} 
    
    public ConidExchangePair getConidExchangePair()
    {
        // With the flag off and both parts set, a new combined key is built on each call. Conid
        // and exchange come from the pair; the combo conid, security type, expiry, strike,
        // multiplier, legs, right and combo exchange come from the combo key; the underlying comes
        // from m_under.
        if (!Settings.bypassFlag && ((m_comboDataKey != null) && (m_conidExchangePair != null)))
        {
            return new ConidExchangeComboKey(
                m_conidExchangePair.getConid(), 
                m_conidExchangePair.getExchange(), 
                m_comboDataKey.getConid(), 
                m_under, 
                m_comboDataKey.getSecType(), 
                m_comboDataKey.getExpiry(),
                m_comboDataKey.getStrike(), 
                m_comboDataKey.getMultiplier(), 
                m_comboDataKey.getComboLegs(), 
                m_comboDataKey.getRight(), 
                m_comboDataKey.getExchange());
        }
        
        // Reached when the flag is on or either part is null; the stored pair is returned as is
        // and may be null.
        return m_conidExchangePair;
    }

    
    /**
     * With the flag off, content counts as empty when there is no pair, or when the pair has no
     * exchange.
     */
    @Override
    public boolean isEmpty() { return (!Settings.bypassFlag && m_conidExchangePair == null) || (m_conidExchangePair.getExchange() == null); }

    /**
     * Neither overload needs anything from the tab, so setup is empty.
     */
    @Override public void init(AppContext context, TradingTab tab) { }
    @Override public void init(TabItem tab) { }

    /**
     * Only the instrument is dropped. Threshold, time, bar size, time shift and sort direction
     * keep their values.
     */
    @Override
    public void clear() {
        m_conidExchangePair = null;
        m_comboDataKey = null;
        m_under = null;
    }
    
    @Override
    public String toString()
    {
        StringBuilder ret = new StringBuilder();

        // Prints only the pair, then the superclass summary.
        ret.append("TimeSalesContent: m_conidExchangePair [" + m_conidExchangePair + "] ");
        ret.append( super.toString() );

        return ret.toString();
    }
}
