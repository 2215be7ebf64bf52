/*
 * Content that holds a list of conid/exchange pairs as its table content. show and load do
 * nothing, so the list is set only through the constructor or setTableContent. clear sets the list
 * to null, which isEmpty then reports as empty.
 */
package belvalio;

import java.io.Serializable;

import feature.disaster.ContentPanel;

import jclient.AppContext;

import jxmlable.DontObfuscate;

import trader.tab.TabItem;
import trader.tab.TradingTab;

/**
 * A very simple content that holds only a collection of entries as a table content.
 * 
 */
public class IndexMeterContent extends AbstractContent implements ContentPanel, DontObfuscate, Serializable {
	private static final long serialVersionUID = 1L;

	private ListOfConidExchangePairs m_tableContent;
	
	public ListOfConidExchangePairs getTableContent() {
		return m_tableContent;
	}
	
	public void setTableContent( ListOfConidExchangePairs tableContent) {
		m_tableContent = tableContent;
	}

	// constructors
	private IndexMeterContent() {}
	
	/**
	 * Stores the given list reference itself; a null argument makes the content empty straight
	 * away.
	 */
	public IndexMeterContent( ListOfConidExchangePairs tableContent) {
		m_tableContent = tableContent;
	}

	@Override
	public void show(AppContext ctx, TradingTab tradingTabs) {
	}

    @Override
    public void load(TabItem ti) {
    }
	
	@Override
	public void clear() {
		m_tableContent = null;
	}

	@Override
	public boolean isEmpty() {
		// A non-null but empty list still counts as not empty.
		return m_tableContent == null;
	}
	
	@Override
	public String toString() {
		return "IndexMeterContent:" +
				" m_tableContent [" + m_tableContent + "]" +
				" " + super.toString();
	}
}
