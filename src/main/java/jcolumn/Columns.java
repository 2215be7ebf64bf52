package jcolumn;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import feature.selector.RuleSet;

import jutils.Identity;

import obtator.jutils.Logger;

/**
 * An ordered list of columns, as a layout shows them. Columns are added by id from the registry of
 * all columns; a column that is hidden stays in the list.
 */
public class Columns extends Vector {
    /**
     * How two column lists differ, from none to a different set of columns.
     */
    public static enum DiffType {
        NO_DIFF,
        ORDER,
        LAYOUT;
    }

    private transient Layout m_parent;
    private int m_keyColumn = -1;
    private transient RuleSet m_rules;

    public Columns() {
    }

    public Columns(Collection columns) {
        super(columns);
    }

    /**
     * @return the stronger of two differences
     */
    public static DiffType merge(DiffType first, DiffType second) {
        return first.ordinal() >= second.ordinal() ? first : second;
    }

    public Layout getParent() {
        return m_parent;
    }

    public void setParent(Layout parent) {
        m_parent = parent;
    }

    public Column getColumn(int index) {
        return (Column) get(index);
    }

    public Column findById(int id) {
        for (int i = 0; i < size(); i++) {
            Column column = (Column) get(i);
            if (column.getId() == id) {
                return column;
            }
        }
        return null;
    }

    public Column findColumn(int id) {
        return findById(id);
    }

    public boolean contains(int id) {
        return findById(id) != null;
    }

    public int indexOfId(int id) {
        for (int i = 0; i < size(); i++) {
            if (((Column) get(i)).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The column of this list with the id of the given column, or the given column when this list
     * does not have it.
     */
    public Column toColumn(Column column) {
        Column own = column != null ? findById(column.getId()) : null;
        return own != null ? own : column;
    }

    /**
     * A new column for the id, from the registry of all columns; null for an unknown id.
     */
    protected Column createColumn(int id) {
        return ColumnRegistry.create(id);
    }

    /**
     * Adds the column of the id at the end unless the list has it already.
     */
    public boolean addColumn(int id) {
        if (contains(id)) {
            return false;
        }
        Column column = createColumn(id);
        if (column == null) {
            return false;
        }
        add(column);
        return true;
    }

    /**
     * Adds the column of the id at the front unless the list has it already.
     */
    public boolean insertColumn(int id) {
        if (contains(id)) {
            return false;
        }
        Column column = createColumn(id);
        if (column == null) {
            return false;
        }
        insertElementAt(column, 0);
        return true;
    }

    /**
     * Puts the column at the index; a column the list holds already is moved there.
     */
    public void insert(Column column, int index) {
        if (column != null) {
            int at = indexOf(column);
            if (at >= 0 && remove(column) && at < index)
                index--;
            insertElementAt(column, Math.max(0, Math.min(index, size())));
        }
    }

    public void addColumns(int[] ids) {
        for (int i = 0; i < ids.length; i++) {
            addColumn(ids[i]);
        }
    }

    /**
     * Adds the registered ticker columns that the column chooser lists under the category.
     */
    public void addColumnGroup(int categoryId) {
        TickerColumns.ensureInitialized();
        for (int i = 0; i < TickerColumns.ALL.size(); i++) {
            Column column = TickerColumns.ALL.getColumn(i);
            UbCollection entries = column.getMenuEntries();
            if (entries == null) {
                continue;
            }
            for (int j = 0; j < entries.size(); j++) {
                if (entries.get(j).getId() == categoryId) {
                    addColumn(column.getId());
                    break;
                }
            }
        }
    }

    public boolean add(int[] ids) {
        int before = size();
        addColumns(ids);
        return size() != before;
    }

    public boolean removeColumn(int id) {
        Column column = findById(id);
        return column != null && remove(column);
    }

    /**
     * Replaces the columns with those of the ids, in the order given.
     */
    public void setIds(int[] ids) {
        removeAllElements();
        addColumns(ids);
    }

    public int[] getIds() {
        int[] ids = new int[size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ((Column) get(i)).getId();
        }
        return ids;
    }

    /**
     * Shows the column of the id, adding it when the list does not have it.
     */
    public void showColumn(int id) {
        setColumnVisible(id, true);
    }

    public void setColumnVisible(int id, boolean visible) {
        Column column = findById(id);
        if (column == null && visible) {
            addColumn(id);
            column = findById(id);
        }
        if (column != null) {
            column.setShown(visible);
        }
    }

    /**
     * True when the column at the position is shown.
     */
    public boolean isSet(int index) {
        return index >= 0 && index < size() && ((Column) get(index)).shown();
    }

    /**
     * Shows or hides the column of the key; a column that is shown and not in the list is added at
     * the position.
     */
    public void setByKey(int key, boolean enabled, int position) {
        for (int i = 0; i < size(); i++) {
            Column column = (Column) get(i);
            if (column.getKey() == key) {
                column.setShown(enabled);
                return;
            }
        }
        if (enabled) {
            Column column = ColumnRegistry.createByKey(key);
            if (column != null) {
                insert(column, position);
            }
        }
    }

    /**
     * Shows or hides the column at the index; a column that is shown moves to the position.
     */
    public void setByIndex(int index, boolean enabled, int position) {
        if (index < 0 || index >= size()) {
            return;
        }
        ((Column) get(index)).setShown(enabled);
        if (enabled && position >= 0 && position != index) {
            move(index, position);
        }
    }

    /**
     * Adds the column at the position, or moves it there, when enabled; removes it otherwise.
     */
    public void setByColumn(Column column, boolean enabled, int position) {
        int index = indexOf(column);
        if (enabled) {
            column.setShown(true);
            if (index < 0) {
                insert(column, position < 0 ? size() : position);
            } else if (position >= 0 && position != index) {
                move(index, Math.min(position, size() - 1));
            }
        } else if (index >= 0) {
            remove(index);
        }
    }

    public void setRules(RuleSet rules) {
        m_rules = rules;
    }

    public void setKeyColumn(int id) {
        m_keyColumn = id;
    }

    public void move(int from, int to) {
        if (from < 0 || from >= size() || to < 0 || to >= size() || from == to) {
            return;
        }
        Object column = remove(from);
        insertElementAt(column, to);
    }

    public List toList() {
        return new ArrayList(this);
    }

    public Columns copy() {
        return new Columns(this);
    }

    /**
     * LAYOUT when the lists have other columns, ORDER when they have the same columns in another
     * order, else NO_DIFF. With shownOnly only the shown columns are compared.
     */
    public DiffType compare(Columns other, boolean shownOnly) {
        List mine = ids(this, shownOnly);
        List theirs = ids(other, shownOnly);
        if (mine.equals(theirs)) {
            return DiffType.NO_DIFF;
        }
        if (mine.size() == theirs.size() && mine.containsAll(theirs)) {
            return DiffType.ORDER;
        }
        return DiffType.LAYOUT;
    }

    private static List ids(Columns columns, boolean shownOnly) {
        List ids = new ArrayList();
        for (int i = 0; i < columns.size(); i++) {
            Column column = (Column) columns.get(i);
            if (!shownOnly || column.shown()) {
                ids.add(Integer.valueOf(column.getId()));
            }
        }
        return ids;
    }

    /**
     * Fills the target with this list's columns, taking the base's column where the base has the
     * same id.
     */
    public void extractTo(Columns base, Columns target) {
        target.clear();
        for (int i = 0; i < size(); i++) {
            Column column = (Column) get(i);
            Column shared = base.findById(column.getId());
            target.add(shared != null ? shared : column);
        }
    }

    public void dump(Logger out, String title) {
        out.log(title + ": " + size());
        for (int i = 0; i < size(); i++) {
            Column column = (Column) get(i);
            out.log("  " + column.getId() + " " + column.getHeaderText() + (column.shown() ? "" : " (hidden)"));
        }
    }

    /**
     * The ids of the given set that this list has a column for, in the set's order.
     */
    public Identity matchingIds(Identity ids) {
        Identity matching = new Identity();
        for (int i = 0; i < ids.size(); i++) {
            if (contains(ids.get(i))) {
                matching.add(ids.get(i));
            }
        }
        return matching;
    }
}
