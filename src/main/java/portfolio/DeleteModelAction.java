package portfolio;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.Tag;

/**
 * The customized action that asks the <code>MenuController</code> to
 * delete a model.
 */
class DeleteModelAction extends BaseAction {
    /** The parent instance. */
    final MenuController menu;

    /** The constructor that initializes the action with the given tag. */
    DeleteModelAction(final MenuController controller, final Tag tag) {
        super(tag);
        menu = controller;
    }
    
    @Override
    public void performAction(final ActionEvent actionEvent) {
        // Deletion is decided entirely by the controller.
        menu.onDeleteModel();
    }
}
