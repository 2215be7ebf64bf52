package jclient.page;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;

import jclient.RowContext;

import pelbetec.selection.Context;

/**
 * The menus that act on the selected row (a search menu, say): each time the selection is pushed to
 * them they are enabled while a row is selected, and the row, its page's context and the selection
 * mode stay for their items to read.
 */
public class ContextMenus {
    private final List menus = new ArrayList();
    private RowContext row;
    private Context context;
    private int mode;

    public synchronized void register(JMenu menu) {
        if (!menus.contains(menu))
            menus.add(menu);
    }

    public void update(RowContext row, Context context, int mode) {
        Object[] current;
        synchronized (this) {
            this.row = row;
            this.context = context;
            this.mode = mode;
            current = menus.toArray();
        }
        for (int i = 0; i < current.length; i++)
            ((JMenu) current[i]).setEnabled(row != null);
    }

    public synchronized RowContext getRow() {
        return row;
    }

    public synchronized Context getContext() {
        return context;
    }

    public synchronized int getMode() {
        return mode;
    }
}
