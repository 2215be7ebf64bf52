/*
 * Saved state of a quote matrix tab: its name, its meta column content and a count of meta
 * columns. save hands this object to the tab. restore attaches it to a new tab through the window
 * factory and then passes the saved column content to the result.
 */
package trader.quotematrix;

import jclient.AppContext;

import belvalio.MainContent;

import trader.tab.TabItem;
import trader.tab.TradingTab;

public class QuoteMatrixContent extends MainContent {

	private String m_name;
	private int m_metaColumnsNum;
	private ArMetaColumnContent m_metaColumns;

	public QuoteMatrixContent() {
	}

	public QuoteMatrixContent(int metaColumnNum, String name) {
		m_metaColumnsNum = metaColumnNum;
		m_name = name;
	}

	/**
	 * With SortType.flag at 0, a null argument stores null and leaves the count unchanged, and an
	 * empty content also leaves the count alone. Only non-empty content resets the count to its
	 * size.
	 */
	public void setMetaColumns(ArMetaColumnContent metaColumns) {

		for (;;) {
			m_metaColumns = metaColumns;

			if (QuoteMatrixSorterAlgo.SortType.flag == 0) {
				if (m_metaColumns == null) {
					break;
				}
			}

			if (m_metaColumns.size() <= 0) {
				break;
			}

			m_metaColumnsNum = metaColumns.size();
			break;
		}

	}

	@Override
	public void restore(AppContext client, TradingTab tabable) {
		QuoteMatrixWindowFactory.attachContent(tabable, this)
				.setMetaColumnContent(m_metaColumns);
	}

	@Override
	public boolean isShared() {
		return false;
	}

	@Override
	public void save(TabItem tabable) {
		((QuoteMatrixTab) tabable).setContent(this);
	}

	public String getName() {
		return m_name;
	}

	public void setName(String name) {
		m_name = name;
	}

	public int getMetaColumnsNum() {
		return m_metaColumnsNum;
	}

	public void setMetaColumnsNum(int columns) {
		m_metaColumnsNum = columns;
	}

	public ArMetaColumnContent getMetaColumns() {
		return m_metaColumns;
	}
}
