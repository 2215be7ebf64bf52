/*
 * Action described by a DescriptionTag that, when triggered, calls dispose() on the given
 * AccountFrame rather than one of its handlers.
 */
package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class CloseWindowAction extends SimpleAction {
    final AccountFrame window;

    CloseWindowAction( AccountFrame window, DescriptionTag description) {
        super( description);

        this.window = window;
    }

    @Override
    public void perform( ActionEvent e) {
        window.dispose();
    }
}
