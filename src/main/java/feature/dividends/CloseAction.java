/*
 * Closes the dividends window by calling its onClose handler, with no checks of its own in
 * perform.
 */
package feature.dividends;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class CloseAction extends SimpleAction
{
    final DividendsWindow window;

    CloseAction(DividendsWindow window, DescriptionTag desc)
    {
        super(desc);
        this.window = window;
    }

    @Override
    public void perform(ActionEvent evt)
    {
        window.onClose();
    }
}
