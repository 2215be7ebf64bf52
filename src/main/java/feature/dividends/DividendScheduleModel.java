package feature.dividends;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jtable.basic.ColumnList;
import jtable.basic.ColumnTableModel;

import jutils.StringUtils;

import optionmodel.Expiry;

import feature.dividends.column.AbstractDividendsColumn;
import feature.dividends.column.DividendsAmountColumn;
import feature.dividends.column.DividendsExDateColumn;
import feature.dividends.column.DividendsPaymentDateColumn;

/**
 * The rows of the dividends editor: one DividendPaymentData per payment of the shown package. In
 * manual mode the user edits them, and each edit is handed to the validator when it also listens to
 * the table; commitPayments writes the rows back to the package.
 */
public class DividendScheduleModel extends ColumnTableModel
{
    private final DividendValidator validator;
    private DividendPackage dividendPackage = DividendPackage.EMPTY;
    private boolean editable;
    private boolean manualMode;
    private boolean modified;
    private boolean errorState;
    private boolean loading;
    private final Settings settings = new Settings();

    private DividendScheduleModel(Object columnDefinition, DividendValidator validator, boolean editable)
    {
        super(columnDefinition);
        this.validator = validator;
        this.editable = editable;
        addTableModelListener(new TableChangeForwarder(this));
    }

    /** A model with the ex-date, payment date and amount columns, checked by the validator. */
    public static DividendScheduleModel create(DividendValidator validator, boolean editable)
    {
        ColumnList columns = new ColumnList();
        AbstractDividendsColumn[] all = new AbstractDividendsColumn[] {
            new DividendsExDateColumn(), new DividendsPaymentDateColumn(), new DividendsAmountColumn() };
        for (int i = 0; i < all.length; i++)
        {
            all[i].setValidator(validator);
            columns.add(all[i]);
        }
        return new DividendScheduleModel(columns, validator, editable);
    }

    public DividendPackage getPackage()
    {
        return dividendPackage;
    }

    /** Shows the payments of the package; a user-defined package is shown in manual mode. */
    public void setPackage(DividendPackage newPackage, boolean autoSelect)
    {
        dividendPackage = newPackage == null ? DividendPackage.EMPTY : newPackage;
        manualMode = dividendPackage.isActive();
        loadRows();
        modified = false;
        errorState = false;
    }

    /** The rows become the payments of the mode shown: the user's in manual mode, else the sent ones. */
    private void loadRows()
    {
        loading = true;
        try
        {
            List rows = new ArrayList();
            if (dividendPackage != DividendPackage.EMPTY)
            {
                UnderlyingSchedule shown = manualMode ? dividendPackage.getOrCreateSchedule() : dividendPackage.getSchedule();
                for (Iterator it = shown.selectPayments(Expiry.NONE, dividendPackage.getKey().getSecType()).iterator(); it.hasNext();)
                    rows.add(new DividendPaymentData((DividendPayment) it.next()));
            }
            setRows(rows);
            fireTableDataChanged();
        }
        finally
        {
            loading = false;
        }
    }

    /** A package the user has defined, rather than the one the data service sent. */
    public boolean isUserDefined()
    {
        return dividendPackage != DividendPackage.EMPTY && dividendPackage.isActive();
    }

    public void setEditable(boolean editable)
    {
        this.editable = editable;
    }

    public boolean isManualMode()
    {
        return manualMode;
    }

    /**
     * Shows the user's payments in manual mode, else the sent ones. The package's own mode is the
     * user's choice (HoverHandler): the view also sets the mode of a package it is about to show
     * while the previous one is still here, and that one keeps its mode.
     */
    public void setManualMode(boolean manual)
    {
        manualMode = manual;
        if (dividendPackage != DividendPackage.EMPTY)
            loadRows();
    }

    public Settings getSettings()
    {
        return settings;
    }

    public boolean isModified()
    {
        return modified;
    }

    public void setErrorState(boolean errorState)
    {
        this.errorState = errorState;
    }

    /** Writes the complete rows back to the package as its payments. */
    public void commitPayments()
    {
        if (dividendPackage == DividendPackage.EMPTY)
            return;
        List payments = new ArrayList();
        for (Iterator it = rows().iterator(); it.hasNext();)
        {
            DividendPaymentData row = (DividendPaymentData) it.next();
            if (!row.isUnset())
                payments.add(row.toPayment());
        }
        dividendPackage.setPayments(payments);
        modified = false;
    }

    /** Adds an empty payment dated today at the given row, or first when no row is given. */
    public void insertRow(int row)
    {
        int index = row < 0 ? 0 : Math.min(row, getRowCount());
        insertRow(new DividendPaymentData(new Expiry(new GregorianCalendar())), index);
        fireTableRowsInserted(index, index);
    }

    /** Removes the given rows, last first so that the other indexes stay valid. */
    public void deleteRows(int[] rows)
    {
        int[] sorted = rows.clone();
        Arrays.sort(sorted);
        for (int i = sorted.length - 1; i >= 0; i--)
        {
            if (sorted[i] >= 0 && sorted[i] < getRowCount())
            {
                removeRow(rows().get(sorted[i]));
                fireTableRowsDeleted(sorted[i], sorted[i]);
            }
        }
    }

    /**
     * Adds the payments of the clipboard text, one per line: ex-date, amount and pay date, separated
     * by tabs or commas. Lines that cannot be read are skipped.
     */
    public void pasteFromClipboard()
    {
        String text;
        try
        {
            text = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        }
        catch (Exception e)
        {
            StringUtils.logError(e);
            return;
        }
        if (text == null)
            return;
        String[] lines = text.split("\r?\n");
        int added = 0;
        for (int i = 0; i < lines.length; i++)
        {
            if (StringUtils.isEmpty(lines[i].trim()))
                continue;
            try
            {
                String[] fields = lines[i].trim().split("\\s*[\t,]\\s*");
                appendRow(new DividendPaymentData(fields));
                added++;
            }
            catch (Exception e)
            {
                StringUtils.logWarning("Dividend line not pasted: " + lines[i]);
            }
        }
        if (added > 0)
            fireTableDataChanged();
    }

    public void notifyChanged()
    {
        fireTableDataChanged();
    }

    /**
     * Table events from edits mark the model modified and go on to the validator when it listens to
     * the table, as the dividends controller does; events while a package is loaded do not.
     */
    private void onTableChanged(TableModelEvent e)
    {
        if (loading || e.getFirstRow() == TableModelEvent.HEADER_ROW)
            return;
        modified = true;
        if (validator instanceof TableModelListener)
            ((TableModelListener) validator).tableChanged(e);
    }

    static void relayTableChange(DividendScheduleModel model, TableModelEvent e)
    {
        model.onTableChanged(e);
    }

    /** The dividend settings of the shown schedule. */
    public class Settings
    {
        public boolean isManual()
        {
            return manualMode;
        }
    }
}
