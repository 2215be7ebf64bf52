package jtable.layout;

import jcolumn.Layout;

/** Applies a changed layout to the holders that show it, off the thread that reported the change. */
public class LayoutChangedTask implements Runnable {
    final AsyncLayoutListener owner;
    final Layout layout;

    LayoutChangedTask(AsyncLayoutListener owner, Layout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    public void run() {
        LayoutController.applyLayout(owner.controller, layout);
    }
}
