/*
 * Clears the whole dividends window by passing the window it was built with to
 * DividendsWindow.clearAll.
 */
package feature.dividends;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class ClearAction extends SimpleAction
{
    final DividendsWindow window;

    ClearAction(DividendsWindow window, DescriptionTag descTag)
    {
        super(descTag);
        this.window = window;
    }

    @Override
    public void perform(ActionEvent evt)
    {
        DividendsWindow.clearAll(window);
    }
}
