/*
 * Inserts a new row into the dividend schedule table at the current selection, then selects the
 * row after it. It commits any open cell edit first, and its menu item follows the action's
 * enabled state through DividendsController.bindMenuItem.
 */
package feature.dividends;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

import trader.action.SimpleAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

class AddAction extends SimpleAction
{
    final DividendsController controller;

    AddAction(DividendsController controller,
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
        // Sorting is reset before the selection is read, so the index passed to insertRow comes
        // from the unsorted order.
        controller.view.getTable().resetSorting();
        int syncRow = controller.view.getTable().getSelectedRow();
        controller.getTableModel().
                insertRow(
                        controller.view.getTable().getSelectedRow());

        // The anchor is captured before the insert; with row 3 selected, row 4 is selected
        // afterward.
        controller.view.getTable().restoreRowSelection(syncRow + 1);
    }

    @Override
    public JMenuItem createMenuItem()
    {
        JMenuItem result = super.createMenuItem();

        DividendsController.bindMenuItem(this, result);

        return result;
    }
}
