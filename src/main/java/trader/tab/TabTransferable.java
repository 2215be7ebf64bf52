/*
 * Drag-and-drop payload carrying a trading tab and one of its items. It offers exactly one data
 * flavor, whose representation class is this class, so receivers get the whole object back and
 * read both parts through the getters.
 */
package trader.tab;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class TabTransferable implements Transferable {
	/**
	 * A single shared flavor named Tab; isDataFlavorSupported compares any requested flavor
	 * against it with equals.
	 */
	static DataFlavor flavor = new DataFlavor(TabTransferable.class, "Tab");
	private TradingTab tab;
	private TabItem node;

	public TradingTab getTab() {
		return this.tab;
	}

	public TabItem getNode() {
		return this.node;
	}

	public TabTransferable(TradingTab tradingTab, TabItem tabItem) {
		this.tab = tradingTab;
		this.node = tabItem;
	}

	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] { flavor };
	}

	public boolean isDataFlavorSupported(DataFlavor dataFlavor) {
		return dataFlavor.equals(flavor);
	}

	/**
	 * Returns this object for any flavor asked for.
	 */
	public Object getTransferData(DataFlavor dataFlavor) throws UnsupportedFlavorException, IOException {
		return this;
	}
}
