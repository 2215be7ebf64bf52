/*
 * Exposes a fixed array as a read-only Swing list model; when mode is 0, a null array reads as an
 * empty list of size 0.
 */
package trader.option.gui;

import javax.swing.AbstractListModel;

class ObjectListModel extends AbstractListModel
{
    final LogicChangeListener panel;
    final Object[] items;

    ObjectListModel(LogicChangeListener panel, Object[] items) {
        this.panel = panel;
        this.items = items;
    }

    public int getSize() {
        return (OptionTraderTab.mode == 0 && items == null) ? 0 : items.length;
    }

    public Object getElementAt(int idx) {
        return items[idx];
    }
}
