package trader.option.gui;

import belvalio.IContentProvider;
import jcolumn.Layout;
import trader.option.OptionChainModel;
import trader.option.data.OptionChainData;
import trader.option.data.OptionChainInfo;

public class OptionChainTable {
	public OptionChainTable(OptionChainModel optionChain, OptionChainData chainData, OptionChainInfo optInfo, IContentProvider contentProvider, Layout layout) {
	}
}
