package jclient.action;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import jclient.AppContext;
import jclient.ClientMenuOwner;
import jclient.page.PageTag;

import trader.action.SimpleAction;
import trader.common.tag.TagConstants;

/**
 * The pages that the trading menus' items open on the owner window.
 */
public class MenuModel {
    private final SimpleAction preferencesAction = new PreferencesAction();

    public MenuModel(ClientMenuOwner owner) {
    }

    /** The page of the Trading menu's positions item. */
    public PageTag getPositionsPage() {
        return PageTag.POSITIONS;
    }

    /** The page of the Trading menu's completed orders item. */
    public PageTag getCompletedOrdersPage() {
        return PageTag.COMPLETED_ORDERS;
    }

    /** The tab choice of the Analytics menu's subscription item. */
    public PageTag getSubscribePage() {
        return PageTag.SUBSCRIBE;
    }

    /** The action of the main menu's preferences item: it opens the configuration window. */
    public Action getPreferencesAction() {
        return preferencesAction;
    }

    /** Takes the state of the model's actions again: preferences open once the session is up. */
    public void refresh() {
        preferencesAction.setEnabled(AppContext.isInitialized() && AppContext.getInstance().getConfigurationManager() != null);
    }

    static class PreferencesAction extends SimpleAction {
        PreferencesAction() {
            super(TagConstants.PREFERENCES, true);
        }

        @Override
        public void perform(ActionEvent e) {
            AppContext.getInstance().getConfigurationManager().showConfiguration();
        }
    }
}
