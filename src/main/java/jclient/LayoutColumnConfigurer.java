/*
 * Layout action that sets a layout's column flags to the fixed value 43; the stored AccountInfo is
 * never consulted.
 */
package jclient;

import jcolumn.Layout;

import jtable.layout.LayoutAction;

class LayoutColumnConfigurer implements LayoutAction {
    final AccountInfo owner;

    LayoutColumnConfigurer(final AccountInfo accountInfo) {
        this.owner = accountInfo;
    }

    public void apply(final Layout layout) {
        layout.getSettings().setColumnFlags(43);
    }
}
