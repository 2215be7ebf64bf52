/*
 * Action on a combo ticket that opens the short sale confirmation dialog for a short sale model
 * that is not yet confirmed. The dialog gets a locate request built with a null slot. Other
 * models, and confirmed ones, do nothing. If the dialog returns false, a follow-up task is queued
 * on the Swing event thread.
 */
package trader.order.entry;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

import jclient.ShortSaleSlot;

import jalrorio.ShortSaleComboModel;

import veldaren.ShortSaleDialog;

class SubmitAction extends trader.action.BaseAction
{
	final ComboTicket owner;
	
	SubmitAction(ComboTicket owner, String title, trader.common.TitleButtonIcon icon)
	{
		super(title, icon);
		this.owner = owner;
	}
	
	@Override
	public void perform(ActionEvent event)
	{
		if(!(ComboTicket.modelOf(owner) instanceof ShortSaleComboModel))
			return;
		if(ComboTicket.modelOf(owner).isConfirmed())
			return;
		boolean submitted =
			ShortSaleDialog.confirm(((ShortSaleComboModel) ComboTicket.modelOf(owner)).buildLocateRequest((ShortSaleSlot) null),
							true, true, ComboTicket.modelOf(owner).getContext().getOverlay(), null);
		if(!submitted)
			SwingUtilities.invokeLater(new SubmitFollowUpTask(this));
	}
}
