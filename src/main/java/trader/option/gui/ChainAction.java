/*
 * Action wrapper that can run only when the quote table has a selected row and that row's snapshot
 * contract passes Contract2.isDefined.
 */
package trader.option.gui;

import javax.swing.Action;
import javax.swing.Icon;

import jclient.Contract2;

import trader.action.ActionWrapper;
import trader.common.tag.DescriptionTag;

class ChainAction extends ActionWrapper {

	final OptionTraderTab owner;

	ChainAction(OptionTraderTab owner, Runnable listener, Action action, DescriptionTag descriptionTag, Icon icon)
	{
		super(listener, action, descriptionTag, icon);
		this.owner = owner;
	}

	@Override
	public boolean canExecute() {

		// With no selected row there is nothing to act on, and this check keeps the second lookup
		// below from dereferencing null.
		if( owner.getQuotePanel().getQuoteTable().getSelectedDataRow() == null )
			return( false );
		
		return Contract2.isDefined( owner.getQuotePanel().getQuoteTable().getSelectedDataRow().getSnapshot() );
	}

}
