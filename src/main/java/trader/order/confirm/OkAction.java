/*
 * Action that records result 1 on its ResultDialog and then disposes the dialog; CancelAction2
 * does the same with result 0.
 */
package trader.order.confirm;

import java.awt.event.ActionEvent;

import trader.action.TraderAction;

import trader.common.tag.DescriptionTag;

class OkAction extends TraderAction
{
	final ResultDialog dialog;

	OkAction(
			ResultDialog dialog,
			DescriptionTag label)
	{
		super( label );
		this.dialog = dialog;

	}

	@Override
	public void perform( ActionEvent e )
	{
		ResultDialog.setResult( dialog, 1 );
		dialog.dispose();

	}


}
