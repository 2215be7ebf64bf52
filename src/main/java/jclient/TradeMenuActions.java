/*
 * Declares no members; the class body is empty.
 */
package jclient;

import trader.common.tag.TagMenu;

public class TradeMenuActions {

}
