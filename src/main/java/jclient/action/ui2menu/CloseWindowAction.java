/*
 * Menu action that disposes its NoticeDialog when performed; the DescriptionTag passed in goes to
 * SimpleAction.
 */
package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class CloseWindowAction extends SimpleAction
{
	final NoticeDialog dialog;

	CloseWindowAction( NoticeDialog dialog, DescriptionTag tag )
	{
		super( tag );
		this.dialog = dialog;
	}

	@Override
	public void perform( ActionEvent ae )
	{
		dialog.dispose();
	}
}
