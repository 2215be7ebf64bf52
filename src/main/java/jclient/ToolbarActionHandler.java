/*
 * Toolbar-set listener that makes the owning MainFrame refresh its toolbar visibility on every
 * toolbar-set update.
 */
package jclient;

import jtoolbar.ToolbarSet;
import jtoolbar.ToolbarSetListener;

class ToolbarActionHandler implements ToolbarSetListener {
    final MainFrame owner;

    ToolbarActionHandler(final MainFrame frame) {
        this.owner = frame;
    }

    public void update(final ToolbarSet toolbarSet) {
        owner.updateToolBarVisibility();
    }
}
