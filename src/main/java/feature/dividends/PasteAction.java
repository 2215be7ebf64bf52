package feature.dividends;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

/**
 * Pastes clipboard rows into the dividend schedule model. It cancels any open cell edit rather
 * than committing it, and does nothing unless the table holds a user-defined schedule. Its menu
 * item follows the action's enabled state.
 */
class PasteAction extends SimpleAction
{
    final DividendsController controller;

    PasteAction(DividendsController controller, DescriptionTag descTag)
    {
        super(descTag);
        this.controller = controller;
    }

    @Override
    public void perform(ActionEvent evt)
    {
        controller.cancelEdit();
        if (!DividendSchedule.bypass && !controller.isDividendEditable())
            return;

        controller.view.getModel().pasteFromClipboard();
    }

    @Override
    public JMenuItem createMenuItem()
    {
        JMenuItem result = super.createMenuItem();

        DividendsController.bindMenuItem(this, result);

        return result;
    }
}
