/*
 * Title-only action, with no icon, that when performed calls onDefaults on the handler
 * SimilarProductsActionPanel.getHandler returns for its panel.
 */
package scanner.similarproducts;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class DefaultsAction extends SimpleAction
{
	final SimilarProductsActionPanel pnl;
	
	DefaultsAction( SimilarProductsActionPanel pnl, DescriptionTag title)
	{
		super(title);
		this.pnl = pnl;
	}
	
	@Override
	public void perform(ActionEvent e)
	{
		SimilarProductsActionPanel.getHandler(pnl).onDefaults();
	}
}
