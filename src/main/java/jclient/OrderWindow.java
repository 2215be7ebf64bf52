/*
 * A trading frame window that adds nothing to its base frame.
 */
package jclient;

import trader.tab.TraderFrame;

public class OrderWindow extends TraderFrame {
}
