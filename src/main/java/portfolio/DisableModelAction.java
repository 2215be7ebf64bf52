package portfolio;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.Tag;

/**
 * The customized action to allow disabling a model.
 */
class DisableModelAction extends BaseAction {
    /** The parent instance. */
    final MenuController menu;

    /** The constructor that initializes the action with the given tag. */
    DisableModelAction(final MenuController controller, final Tag tag) {
        super(tag);
        menu = controller;
    }
    
    @Override
    public void performAction(final ActionEvent actionEvent) {
        // Marks the controller's model as disabled.
        MenuController.setModelEnabled(menu, false);
    }
}
