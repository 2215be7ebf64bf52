package jclient.action;

import jclient.ClientMenuOwner;
import jclient.page.PageTag;

/**
 * The pages that the trading menus' items open on the owner window.
 */
public class MenuModel {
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
}
