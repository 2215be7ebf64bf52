/*
 * Implementers supply a single no-argument method, refreshMenus, and nothing else.
 */
package jclient;

import javax.swing.JMenuItem;

public interface RefreshableMenu {

    void refreshMenus();

}
