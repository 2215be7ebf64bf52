/*
 * Holds an ordered list of Column objects and offers lookup by id, merging without repeated
 * entries, and expansion of column-set references. expandColumnSets works on a clone, so the
 * caller's list stays untouched. It replaces each ColumnSetRef it resolves through the response's
 * ColumnSets with that set's recursively expanded columns. It then drops columns whose namespace
 * lies beyond the current one.
 */
package scanner;

import java.util.Iterator;
import java.util.Vector;

import jfix.Namespaces;

import jutils.StringUtils;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

public class Columns
extends Vector
implements DontObfuscate, ListOfXmlables {
    @Override
    public Class getItemClass() { return null; }

    @Override
    public String getItemPackage() { return Columns.class.getPackage().getName(); }


    @Override
    public Object clone() {
        // Vector.clone shares the element objects, so the copy is emptied and refilled with a
        // clone of each Column; edits to the copy's columns then leave this list unchanged.
        final Columns colsCopy = (Columns) super.clone();
        colsCopy.clear();

        for (final Iterator it = iterator(); it.hasNext();) {
            final Column col = (Column) it.next();
            colsCopy.add((Column) col.clone());
        }

        return colsCopy;
    }

    public boolean hasColumn(final int colId) {
        return findColumnById(colId) != null;
    }

    public Column findColumnById(final int colId) {
        for (int i = 0; i < size(); i++) {
            final Column col = (Column) get(i);
            if (col.getId() == colId) { return col; }
        }
        return null;
    }

    public Columns mergeWith(final Columns othersCols) {
        // Returns this list itself, not a copy, when there is nothing to add; otherwise a new list
        // holds this list's columns, then each other column not yet present by contains. Example:
        // [A, B] with [B, C] gives [A, B, C], sharing the Column objects.
        if (othersCols == null || othersCols.isEmpty() || othersCols == this) { return this; }

        final Columns result = new Columns();

        result.addAll(this);
        for (final Iterator it = othersCols.iterator(); it.hasNext();) {
            final Column helper = (Column) it.next();
            if (!result.contains(helper)) { result.add(helper); }
        }
        return result;
    }

    public static Columns merge(final Columns left, final Columns right) {
        return
                  left != null
                ? left.mergeWith(right)
                : right;
    }


    public static Columns expandColumnSets(
            final Columns cols,
            final ScanParameterResponse paramResponse)
    {
        if (cols == null) { return cols; }

        final Columns res = (Columns) cols.clone();

        // The index is moved by hand past the columns inserted for a reference, since the
        // recursive call already expanded them. Example: a reference at 2 replaced by 3 columns
        // sets i to 4, then 5 after the increment.
        for (int i = 0; i < res.size();) {
            final Column col = (Column) res.get(i);
            if (col instanceof ColumnSetRef) {
                final String refName = col.getName();
                final ColumnSets colSets =
                        paramResponse == null
                        ? null
                        : paramResponse.getColumnSets();
                final ColumnSet colSet =
                        colSets == null
                        ? null
                        : paramResponse.getColumnSets().find(refName);

                final Columns substCols = (colSet == null) ? null :
                    expandColumnSets(colSet.getColumns(), paramResponse); // recurse
                res.remove(i);

                if (substCols != null) {
                    final int substColsSize = substCols.size();
                    // Inserting at i from the last column backwards keeps the set's own order.
                    for (int j = substColsSize - 1; j >= 0; j--) {
                        res.add(i, substCols.get(j));
                    }
                    i += substCols.size() - 1;
                }
            }
            i++;
        }

        // filter out columns which tags not in language namespace
        for (final Iterator it = res.iterator(); it.hasNext();) {
            final Column helper = (Column) it.next();
            // Columns with no namespace are kept; a column is dropped when its namespace compares
            // greater than Namespaces.CURRENT.
            final boolean columnNotInLanguageNameSpace =
                    StringUtils.isNotEmpty(helper.getNamespace()) &&
                    Namespaces.CURRENT.compareTo(helper.getNamespace()) < 0;
            if (columnNotInLanguageNameSpace) { it.remove(); }
        }

        return res;
    }
}
