/*
 * Table model of account rows, one per TitlePane spec, with two maps that cache per AccountRow a
 * label array and a level array, both sized to columnNames. Subclasses write cells through
 * addAccountToSpec, and setRows or loadSpec install the row list. Two header-configuration flags
 * set how many columns are visible, and mapColumn shows the segment column in the commodities slot
 * when totals are hidden. A row's colour comes from the highest level in its level cache.
 */
package jalrotor.base;

import jalrotor.AccountValue;
import jalrotor.ColorScale;
import jalrotor.HoverHandler;
import jalrotor.TitlePane;
import jalrotor.def.AccountSpec;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

import jclient.AppContext;

import ji18n.Language;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

public abstract class AccountTableModel extends AbstractTableModel {

    /**
     * Header names in column order, matching the index constants below; they are translated once
     * when the class loads.
     */
    protected static final String[] headerNames = new String[]{Language.translate("Parameter"), Language.translate("Total"), Language.translate("Securities"), Language.translate("Commodities"), TagConstants.SEGMENT_HEADER.getText()};    
    protected static final int PARAMETER_COLUMN = 0;
    protected static final int TOTAL_COLUMN = 1;
    protected static final int SECURITIES_COLUMN = 2;
    protected static final int COMMODITIES_COLUMN = 3;
    protected static final int LAST_COLUMN = 4;

    protected final String[] columnNames;
    protected AccountRow[] rows;
    /**
     * Maps AccountRow to its per-column labels; intCache maps the same keys to per-column levels.
     */
    private Map nameCache = new HashMap();
    private Map intCache = new HashMap();
    private final List specs;
    /**
     * Both flags start false, so visibleColumnCount returns columnNames.length - 2 until
     * updateStructure sees a different configuration.
     */
    private boolean showTotals;
    private boolean showSecurities;

    public abstract void addAccount(AccountValue account);
    protected abstract Set getSpecNames();
    
    public AccountTableModel(String[] columnNames, TitlePane[] specs) {
        this.columnNames = columnNames;
        // The specs are copied into a new ArrayList, so addSpec never writes into the caller's
        // array.
        this.specs = new ArrayList(Arrays.asList(specs));
        rows = new AccountRow[0];
    }

    public void setRows(final AccountRow[] rows) {
        this.rows = rows;

        for (int r = 0; r < this.rows.length; r++) {
            // For each row, column 0 gets the row's toString and level 0 is reset; other cached
            // cells for that row key keep their values.
            final String[] nc = getNameCache(this.rows[r]);
            nc[0] = this.rows[r].toString();
            int[] ic = getIntCache(this.rows[r]);
            ic[0] = 0;            
        }
        fireTableDataChanged();
    }

    public void updateStructure() {
        int headerConfiguration = HoverHandler.getHeaderConfiguration();
        boolean showT = (headerConfiguration & HoverHandler.SHOW_TOTALS) != 0;
        boolean showS = (headerConfiguration & HoverHandler.SHOW_SECURITIES) != 0;

        // No structure event is fired when neither flag changed, which avoids a needless column
        // rebuild.
        if ((showTotals == showT) && (showSecurities == showS)) {
            return;
        }

        this.showTotals = showT;
        this.showSecurities = showS;
        fireTableStructureChanged();
    }

    private synchronized String[] getNameCache(final AccountRow r) {
        String[] result = (String[]) nameCache.get(r);

        if (result == null) {
            // Created lazily on first access, with one slot per column name.
            result = new String[columnNames.length];
            nameCache.put(r, result);
        }

        return result;
    }

    private synchronized int[] getIntCache(final AccountRow r) {
        int[] result = (int[]) intCache.get(r);

        if (result == null) {
            result = new int[columnNames.length];
            intCache.put(r, result);
        }

        return result;
    }

    protected String formatAccountLabel(AccountValue internalRow) {
        return HoverHandler.format(internalRow.getAmount()) + " " + internalRow.getCurrency();
    }

    protected int getRowTotal(int row) {
        // The total is the highest level cached for the row, for example levels {0, 3, 7, 2} give
        // 7; with no levels it is 0.
        return maxOf(getIntCache(rows[row]));
    }

    protected int maxOf(int[] vs) {
        int result = 0;

        if (vs != null) {
            for (int n = 0; n < vs.length; n++) {
                result = Math.max(result, vs[n]);
            }
        }

        return result;
    }

    public int getRowCount() {
        return rows.length;
    }

    final public int getColumnCount() {
        return visibleColumnCount();
    }

    /**
     * With five column names: both flags give 5 columns, neither gives 3, and exactly one gives 4.
     */
    public int visibleColumnCount() {
        if (showTotals && showSecurities) {
            return columnNames.length;
        }
        if (!showTotals && !showSecurities) {
            return columnNames.length - 2;
        }
        return columnNames.length - 1;
    }

    public Color colorFor(Color color, int row) {
        return ColorScale.forLevel(color, getRowTotal(row));
    }

    public String getRowName(int row) {
        return rows[row].getTitle().getName();
    }

    public Object getValueAt(int row, int col) {
        String[] names = getNameCache(rows[row]);
        int columnToRead = mapColumn(col);
        // The view column is mapped first, so column 3 reads either the commodities label or the
        // segment label.
        return names[columnToRead];
    }

    protected boolean addAccountToSpec(String accountType, int column, AccountValue internalRow) {
        boolean result = false;
        AccountSpec spec = internalRow.getSpec();

        for (Iterator iter = specs.iterator(); iter.hasNext();) {
            TitlePane s = (TitlePane) iter.next();

            // Only the first spec whose name equals accountType is filled; false means no spec
            // matched. The column index is used as given, without mapColumn.
            if (StringUtils.areEqual(s.getName(), accountType)) {
                final AccountRow r = new AccountRow(s, spec, false);
                final String[] nc = getNameCache(r);
                final int[] ic = getIntCache(r);
                nc[column] = formatAccountLabel(internalRow);
                ic[column] = internalRow.getLevel();
                result = true;
                break;
            }
        }

        return result;
    }

    @Override
    public String getColumnName(int col) {
        int column = mapColumn(col);
        return columnNames[column];
    }

    // the commodities column shows the last header unless totals are shown
    protected int mapColumn(int column) {
        if (column != COMMODITIES_COLUMN) {
            return column;
        }

        if (showTotals) {
            return COMMODITIES_COLUMN;
        }

        // Example: view column 3 with totals hidden reads column 4.
        return LAST_COLUMN;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public void refreshAll() {
        // Caches are cleared first, then a structure change may fire, and a data change is always
        // fired afterwards.
        clearCaches();
        updateStructure();
        fireTableDataChanged();
    }

    String getToolTip(int rowIndex, int vc) {
        // Only column 0 has a tooltip; any other column or a row out of range gives null.
        if (vc != 0) {
            return null;
        }
        if (rowIndex < 0) {
            return null;
        }
        if (rowIndex >= getRowCount()) {
            return null;
        }
        return rows[rowIndex].getTitle().getToolTip();
    }

    String getRowLabel(int row) {
        return buildRowLabel(rows[row]);
    }

    String buildRowLabel(AccountRow r) {
        String suffix = r.getSpec().getQualifier();
        StringBuilder sb = new StringBuilder();
        String title = r.getTitle().getName();
        sb.append(title);
        boolean formatted = r.isQualified();

        // The qualifier is appended only for qualified rows, and a null qualifier adds nothing.
        if (!formatted) {
            suffix = "";
        }

        sb.append(suffix != null ? suffix : "");
        return sb.toString();
    }

    String getRowCaption(int row) {
        return rows[row].getTitle().getName();
    }

    public void clearCaches() {
        // Rows are kept; getValueAt then finds fresh empty arrays and returns null until cells are
        // written again.
        nameCache.clear();
        intCache.clear();
    }

    protected void addSpec(TitlePane s) {
        specs.add(s);
    }

    public void loadSpec(final AccountSpec accountSpec) {
        AppContext appContext = AppContext.getInstance();
        boolean emulatedMode = appContext.getConfig().isEmulatedMode();

        int count;
        // In emulated mode with no model, an account that is not in the store is requested with a
        // callback, and the method returns without changing the rows.
        if (emulatedMode && accountSpec.getModel() == null) {
            boolean loaded = appContext.getAccountStore().contains(accountSpec.getAcctOrGroup());
            if (!loaded) {
                appContext.getAccountManager().requestAccount(accountSpec.getAcctOrGroup(), new AccountLoadCallback(this, accountSpec), true, true);
                return;
            } else {
                count = specs.size();
            }
        } else {
            count = specs.size();
        }

        int i = 0;
        // One unqualified row per spec, all sharing the same accountSpec; this local array shadows
        // the rows field until setRows installs it.
        AccountRow[] rows = new AccountRow[count];

        for (final Iterator specIterator = specs.iterator(); specIterator.hasNext();) {
            final TitlePane title = (TitlePane) specIterator.next();
            rows[i++] = new AccountRow(title, accountSpec, false);
        }

        setRows(rows);
    }

    static List getSpecList(final AccountTableModel model) {
        // Returns the model's own spec list, not a copy, so changes to it change the model.
        return model.specs;
    }
}
