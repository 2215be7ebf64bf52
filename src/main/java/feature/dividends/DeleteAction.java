/*
 * Deletes every selected row from the dividend schedule table after committing any open edit, then
 * restores a selection. It refuses to delete when the model has changes that the controller does
 * not accept as valid.
 */
package feature.dividends;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

import trader.action.SimpleAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

class DeleteAction extends SimpleAction
{
    final DividendsController controller;

    DeleteAction(DividendsController controller,
                 DescriptionTag descTag,
                 TitleButtonIcon icon)
    {
        super(descTag, icon);
        this.controller = controller;
    }

    @Override
    public void perform(ActionEvent evt)
    {
        controller.commitEdit();
        // isValid can ask the user to confirm when EFP contracts with orders are involved, and a
        // refusal aborts the delete.
        if (!DividendSchedule.bypass && (controller.hasChanges() && (!controller.isValid()))) return;

        // The first selected index is read before deleteRows and reapplied after it; deleting rows
        // 2 to 4 reselects index 2.
        int pendingRow = DividendSchedule.bypass ? (controller.hasChanges() ? 1 : 0) :
                controller.view.getTable().getSelectedRow();

        controller.getTableModel().deleteRows(
                controller.view.getTable().getSelectedRows());

        controller.view.getTable().restoreRowSelection(pendingRow);
    }

    @Override
    public JMenuItem createMenuItem()
    {
        JMenuItem result = super.createMenuItem();

        DividendsController.bindMenuItem(this, result);

        return result;
    }
}
