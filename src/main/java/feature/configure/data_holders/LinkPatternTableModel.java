/*
 * Table model that shows the owner's link patterns as rows of pattern and link text. The list is
 * read fresh on each call through TipProvider's static accessors instead of DefaultTableModel's
 * own row storage, and edits are written straight back into the LinkPattern objects.
 */
package feature.configure.data_holders;

import javax.swing.table.DefaultTableModel;

import belvalio.LinkPattern;

class LinkPatternTableModel extends DefaultTableModel {
    final TipProvider owner;

    public LinkPatternTableModel (final TipProvider owner) {
        super ();
        this.owner = owner;
    }

    @Override
    public void fireTableDataChanged () {
        super.fireTableDataChanged ();
    }

    @Override
    public int getRowCount () {
        // A null list shows as an empty table, so the row methods below are only called while the
        // list is non-null.
        return TipProvider.getLinkPatterns (owner) == null ? 0 : TipProvider.getLinkPatterns (owner).size ();
    }

    @Override
    public int getColumnCount () {
        return TipProvider.getColumnNames ().length;
    }

    @Override
    public String getColumnName (final int column) {
        return TipProvider.getColumnNames ()[column];
    }

    @Override
    public Object getValueAt (final int row, final int column) {
        // Column 0 is the pattern and column 1 the link; any other index yields null.
        final LinkPattern linkPattern = TipProvider.getLinkPatterns (owner).getLinkPattern (row);
        if (column == 0)
            return linkPattern.getPattern ();
        if (column == 1)
            return linkPattern.getLink ();
        return null;
    }

    @Override
    public void setValueAt (final Object value, final int row, final int column) {
        final LinkPattern linkPattern = TipProvider.getLinkPatterns (owner).getLinkPattern (row);
        if (column == 0) {
            // The value must be non-null because its toString is taken.
            linkPattern.setPattern (value.toString ());
            fireTableCellUpdated (row, column);
            return;
        }
        if (column == 1)
            linkPattern.setLink (value.toString ());
        // Reached for column 1 and for any other column; for other columns nothing changes, but an
        // update is still fired.
        fireTableCellUpdated (row, column);
    }
}
