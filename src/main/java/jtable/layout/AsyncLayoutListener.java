/*
 * Defers each layout change by handing StringUtils.runLater a LayoutChangedTask built from this
 * listener and the changed layout.
 */
package jtable.layout;

import jcolumn.Layout;
import jcolumn.LayoutChangeListener;

import jutils.StringUtils;

class AsyncLayoutListener implements LayoutChangeListener {

    final LayoutController controller;

    AsyncLayoutListener(LayoutController controller) {
        this.controller = controller;
    }

    @Override
    public void onLayoutChanged(Layout layout) {
        StringUtils.runLater(new LayoutChangedTask(this, layout));
    }
}
