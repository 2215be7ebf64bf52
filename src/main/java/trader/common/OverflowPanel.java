package trader.common;

import jtoolbar.ToolBar;

/**
 * The overflow of a toolbar (BaseToolBar): the items that do not fit its width are hidden on the
 * bar and listed in the menu of the button at its end. Its flags tell whether the user may drag,
 * remove or reorder items there, and whether it changed since the bar was built.
 */
public class OverflowPanel extends ToolbarOverflow {
    private boolean draggable;
    private boolean removable;
    private boolean reorderable;
    private boolean changed;

    public OverflowPanel(BaseToolBar bar) {
        super(bar);
    }

    /** The button at the end of the bar; null until something first overflowed. */
    public ToolBar getMoreButton() {
        return getOverflowButton();
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public void setReorderable(boolean reorderable) {
        this.reorderable = reorderable;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /** The item's place in the overflow list, -1 when it fits on the bar. */
    public int indexOf(Object item) {
        return indexOfComponent(item);
    }

    void clear() {
        reset();
    }

    /** The bar's items changed: it is laid out again at its present width. */
    public void update() {
        updateToolbar();
    }
}
