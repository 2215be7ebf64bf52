/*
 * A SecDefClient subtype for the select menu that adds no methods.
 */
package jclient.selectmenu;

import jsecdef.SecDefClient;

public interface SelectMenuClient extends SecDefClient
{
}
