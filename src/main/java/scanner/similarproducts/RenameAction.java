/*
 * Action with a title and icon that, when performed, calls onRename on the handler that
 * SimilarProductsActionPanel.getHandler returns for its panel.
 */
package scanner.similarproducts;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

class RenameAction extends SimpleAction
{
	final SimilarProductsActionPanel pnl;
	
	RenameAction( SimilarProductsActionPanel pnl, DescriptionTag title, TitleButtonIcon icon)
	{
		super(title, icon);
		this.pnl = pnl;
	}
	
	@Override
	public void perform(ActionEvent e)
	{
		SimilarProductsActionPanel.getHandler(pnl).onRename();
	}
}
