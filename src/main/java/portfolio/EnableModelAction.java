package portfolio;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.Tag;

/**
 * The customized action to allow enabling a model.
 */
class EnableModelAction extends BaseAction {
    /** The parent instance. */
    final MenuController menu;

    /** The constructor that initializes the action with the given tag. */
    EnableModelAction(final MenuController controller, final Tag tag) {
        super(tag);
        menu = controller;
    }
    
    @Override
    public void performAction(final ActionEvent actionEvent) {
        // Marks the controller's model as enabled.
        MenuController.setModelEnabled(menu, true);
    }
}
