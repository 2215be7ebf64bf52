package jclient.selectmenu;

import jfix.ContractReply;

import jutils.TypeMarker;

/**
 * Waits for the reply to a contract query sent for a menu item: told the reply, or why the query
 * failed.
 */
public interface MenuItemMarker extends TypeMarker
{

    void onReply(ContractReply reply);

    void onError(String key, String message);
}
