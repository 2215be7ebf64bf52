/*
 * A tab item that passes its content to TabItem unchanged.
 */
package jclient;

import trader.tab.TabItem;

public class ExcludedTab extends TabItem {
    public ExcludedTab(Object content) {
        super(content);
    }
}
