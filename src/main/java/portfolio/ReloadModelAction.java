package portfolio;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.Tag;

/**
 * The customized action that asks the <code>MenuController</code> to
 * reload.
 */
class ReloadModelAction extends BaseAction {
    /** The parent instance. */
    final MenuController menu;

    /** The constructor that initializes the action with the given tag. */
    ReloadModelAction(final MenuController controller, final Tag tag) {
        super(tag);
        menu = controller;
    }
    
    @Override
    public void performAction(final ActionEvent actionEvent) {
        // The actual reload is left to the controller.
        MenuController.reload(menu);
    }
}
