/*
 * SearchMenu subclass that calls attachListener in its constructor, so it registers itself on
 * creation.
 */
package jclient.action.ui2menu;

import jclient.ClientMenuOwner;

public class DefaultSearchMenu extends SearchMenu {
    public DefaultSearchMenu(ClientMenuOwner tab) {
        super(tab);
        attachListener();
    }
}
