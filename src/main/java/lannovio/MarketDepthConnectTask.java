/*
 * Confirms and performs a switch of a book window to another contract. Unless updates are paused,
 * it substitutes placeholder texts for an empty current or new symbol, asks for confirmation,
 * returns if refused, then releases the window's subscription. Paused or not, it ends by calling
 * switchMode.
 */
package lannovio;

import feature.messages.Messages;

import jclient.Contract2;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

class MarketDepthConnectTask implements Runnable {

	final Contract2 source;
	final boolean connectFlag;
	final BookWindow owner;

	MarketDepthConnectTask(BookWindow owner, Contract2 source, boolean connectFlag) {
		this.owner = owner;
		this.source = source;
		this.connectFlag = connectFlag;
	}

	public void run() {
		String sourceTickerStr = owner.getEntry().getSymbol();
	    if(!BookWindow.updatesPaused) {
			sourceTickerStr = StringUtils.isNotEmpty(sourceTickerStr)
					? owner.getEntry().getSymbol() : TagConstants.NO_CURRENT_SYMBOL.getText();
	    }
			String contractTickerStr = source.getSymbol();
	    if(!BookWindow.updatesPaused) {
			contractTickerStr = StringUtils.isNotEmpty(contractTickerStr) ? source.getSymbol()
					: TagConstants.NO_NEW_SYMBOL.getText();
	    }
	    if(!BookWindow.updatesPaused) {
			String[] bizParameters = { "20", sourceTickerStr,
					contractTickerStr };
			boolean isConfirmed = Messages.SWITCH_CONFIRMATION.confirm(bizParameters);

			if (!isConfirmed) {
				return;
			}
	    

			// The subscription is released only after confirmation, so a refused switch keeps the
			// current one.
			owner.getClient().getWindowManager().getSubscriptionTracker().release(owner.getSubscription());
	    }
		owner.switchMode(source, connectFlag);
	}
}
