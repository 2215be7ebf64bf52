package jtable.row;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import jclient.RowContext;

/**
 * The tree of a page's account rows: rows at the top level, nodes (registered by name) and the
 * rows under each node, kept in the page's rows in tree order. A folded node's rows leave the page
 * and come back when it opens.
 */
public class AccountTreeTableNode {
    private final BaseRowTable page;
    private final Map children = new IdentityHashMap();
    private final Map named = new HashMap();
    private final Map expanded = new IdentityHashMap();

    public AccountTreeTableNode(BaseRowTable page) {
        this.page = page;
    }

    /** A row at the top level, at the end. */
    public void addRow(RowContext row) {
        page.appendRow(row);
    }

    /** A node at the top level, at the end, known by its name. */
    public void registerNode(RowContext node, String name) {
        named.put(name, node);
        children.put(node, new ArrayList());
        page.appendRow(node);
    }

    /** A node under the parent, known by its name. */
    public void addNamedChild(RowContext parent, RowContext child, String name) {
        named.put(name, child);
        addChild(parent, child);
        children.put(child, new ArrayList());
    }

    /** A row under the parent, after the parent's last row; it shows while the parent is open. */
    public void addChild(RowContext parent, RowContext child) {
        List list = (List) children.get(parent);
        if (list == null) {
            list = new ArrayList();
            children.put(parent, list);
        }
        int at = lastShown(parent) + 1;
        list.add(child);
        if (isShown(parent) && isExpanded(parent) && at > 0)
            page.insertRow(child, at);
    }

    /** Opens (its rows show) or folds the node. */
    public void setExpanded(RowContext node, boolean open) {
        if (node == null || isExpanded(node) == open)
            return;
        if (!open)
            hide(node);
        expanded.put(node, Boolean.valueOf(open));
        if (open && isShown(node))
            show(node);
    }

    public boolean isExpanded(RowContext node) {
        return !Boolean.FALSE.equals(expanded.get(node));
    }

    /** The rows under the node of the name (none for an unknown name). */
    public List getChildren(String name) {
        List list = (List) children.get(named.get(name));
        return list == null ? new ArrayList() : list;
    }

    private boolean isShown(RowContext row) {
        return page.indexOfRow(row) >= 0;
    }

    /** The page index of the node's last shown descendant (the node's own when none shows). */
    private int lastShown(RowContext node) {
        int last = page.indexOfRow(node);
        List list = (List) children.get(node);
        for (int i = 0; list != null && i < list.size(); i++) {
            RowContext child = (RowContext) list.get(i);
            if (isShown(child))
                last = Math.max(last, lastShown(child));
        }
        return last;
    }

    private void hide(RowContext node) {
        List list = (List) children.get(node);
        for (int i = 0; list != null && i < list.size(); i++) {
            RowContext child = (RowContext) list.get(i);
            hide(child);
            page.removeRow(child);
        }
    }

    private void show(RowContext node) {
        List list = (List) children.get(node);
        int at = page.indexOfRow(node) + 1;
        for (int i = 0; list != null && i < list.size(); i++) {
            RowContext child = (RowContext) list.get(i);
            page.insertRow(child, at);
            if (isExpanded(child))
                show(child);
            at = lastShown(child) + 1;
        }
    }
}
