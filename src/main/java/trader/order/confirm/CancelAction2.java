/*
 * Action that records result 0 on its ResultDialog and then disposes the dialog, the counterpart
 * of OkAction, which records 1.
 */
package trader.order.confirm;

import java.awt.event.ActionEvent;

import trader.action.TraderAction;

import trader.common.tag.DescriptionTag;

class CancelAction2 extends TraderAction
{
	final ResultDialog dialog;

	CancelAction2(
			ResultDialog dialog,
			DescriptionTag label)
	{
		super( label );
		this.dialog = dialog;

	}

	@Override
	public void perform( ActionEvent e )
	{
		ResultDialog.setResult( dialog, 0 );
		dialog.dispose();

	}


}
