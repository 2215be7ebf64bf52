/*
 * A tab item for the given content that also keeps a toolbar and a flag saying whether that
 * toolbar is shared.
 */
package jclient.page;

import jtoolbar.JtsToolbar;

import trader.tab.TabItem;

public class ToolbarPage extends TabItem {
    public ToolbarPage(Object content) {
        super(content);
    }

    private JtsToolbar toolBar;
    private boolean sharesToolBar;

    public void setToolBar(JtsToolbar toolBar) {
        this.toolBar = toolBar;
    }

    public boolean sharesToolBar() {
        return sharesToolBar;
    }
}
