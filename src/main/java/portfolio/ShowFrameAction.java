package portfolio;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.Tag;

/**
 * The custom <code>Action</code> to show the main window.
 */
class ShowFrameAction extends BaseAction {
    /** The parent instance. */
    final MenuController menu;
    
    /**
     * The constructor that initializes the action to be performed with the
     * given tag.
     * 
     * @param tag the tag of the action to be performed.
     */
    ShowFrameAction(final MenuController controller, final Tag tag) {
        super(tag);
        menu = controller;
    }
    
    @Override
    public void performAction(final ActionEvent actionEvent) {
        // Shows the application's main frame; the stored controller is not used here.
        MenuController.show(getAppContext().getMainFrame(), null);
    }
}
