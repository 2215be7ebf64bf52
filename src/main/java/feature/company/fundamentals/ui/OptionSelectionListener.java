/*
 * Reacts only to an update of table row 0 of the option chain by running OptionChainReadyTask on
 * the UI thread; other rows are ignored.
 */
package feature.company.fundamentals.ui;

import jutils.StringUtils;

import trader.option.data.ChainUpdateListener;

class OptionSelectionListener implements ChainUpdateListener
{
	OptionSelectionListener(OptTraderPanel optTraderPanel)
	{
		this.panel = optTraderPanel;
	}

	@Override public void onUpdate(int tableRow)
	{
		if (tableRow == 0)
		{
			StringUtils.runOnUiThread(new OptionChainReadyTask(this));
		}
	}

	final OptTraderPanel panel;
}
