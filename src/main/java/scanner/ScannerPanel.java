/*
 * A quote row for scanner results that is tied to an Order, which is looked up from its
 * QuoteSource by the row key. The constructor registers the row as a listener on that order,
 * update calls refresh on each notification, and release unregisters it. prepareCell tints cells
 * tan for live, marked orders, or for marked orders with a positive customer size. The static
 * SCANNER_KEY accessor lets order columns reach that order from any row, returning null for other
 * row types.
 */
package scanner;

import java.awt.Component;
import java.util.Observable;
import java.util.Observer;

import jclient.Order;
import jclient.RowContext;

import jcolumn.model.ColumnLookup;
import jcolumn.model.OrderAccessor;
import jcolumn.quote.CustomerSizeColumn;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.jtsrow.CellData;

import jutils.Colors;
import jutils.DateCalendar;
import jutils.StringUtils;

import scanner.quote.QuoteRow;
import scanner.quote.QuoteSource;
import scanner.quote.QuoteStore;

public class ScannerPanel
    extends QuoteRow
    implements Observer
{
    public static final ColumnLookup LOOKUP = new OptionChainPanel();

    public Order getQuoteModel()
    {
        // The order is looked up again on every call, so it follows the source's current entry for
        // this key and may be null, which accepts checks for.
        return ((QuoteSource) getSource()).getOrder(getKey());
    }

    public String getSizeLabel()
    {
        return getApp().getSettings()
            .getSizeSettings().getLabel(getKey());
    }

    public boolean isSizeVisible()
    {
        return getApp().getSettings()
            .getSizeSettings().isVisible(getKey());
    }

    @Override
    public DateCalendar getCalendar()
    {
        return ((QuoteSource) getSource()).getCalendar(getKey());
    }

    @Override
    public boolean isScannerRow()
    {
        return true;
    }

    public ScannerPanel(RowModel model, QuoteSource source, char side, char rank)
    {
        super(model, source, side, rank);

        // The source must already hold an order for the key when the row is built, or the
        // registration call has nothing to work on.
        getQuoteModel().addListener(this);
    }

    public boolean accepts(QuoteSource source)
    {
        // A source is accepted only when the parent accepts it and it holds an order for this
        // row's key.
        return super.accepts(source) && source.getOrder(getKey())
            != null;
    }

    /**
     * Stops listening to the quote model and releases the row.
     */
    @Override
    public void release()
    {
        Order panelQuote = getQuoteModel();
        // The row stops listening before the parent releases it; a null order only skips the
        // unregistering step.
        if (!ScannerListItem.bypassChecks)
        {
            if (panelQuote != null)
            {
                panelQuote.removeListener(this);
            }

            super.release();
        }
    }

    /**
     * Any notification from the order, whatever changed, refreshes the whole row.
     */
    public void update(Observable instrument, Object updatedWhat)
    {
        refresh();
    }

    /**
     * Decides whether the size of this row is shown: the size settings have to allow it and the
     * customer size has to be positive.
     *
     * @return boolean true if the size should be shown.
     */
    public boolean shouldShowSize()
    {
        if (ScannerListItem.bypassChecks)
        {
            return StringUtils.isBlank(getSizeValue());
        }

        // The settings test passes when the size value is blank, when the size flag is off, or
        // when the threshold is enabled. For example, a blank value with the flag on and the
        // threshold off passes, but a customer size of 0 then makes the result false.
        boolean should = StringUtils.isBlank(getSizeValue())
            || !hasSizeFlag()
            || getApp().getSettings()
                .getSizeSettings().isThresholdEnabled();

        // check the customer size last, so no wasteful calculation is performed
        if (should)
        {
            should = CustomerSizeColumn.customerSize(this) > 0;
        }

        return should;
    }

    public String getSizeValue()
    {
        return getApp().getSettings()
            .getSizeSettings().getSizeValue();
    }

    private boolean hasSizeFlag()
    {
        return getApp().getSettings()
            .getSizeSettings().hasSizeFlag();
    }

    @Override
    public void prepareCell(CellData cellData, IColumn column, Component cellComponent, boolean isSelected, boolean hasFocus)
    {
        super.prepareCell(cellData, column, cellComponent, isSelected, hasFocus);

        Order panelQuote = getQuoteModel();
        if (ScannerListItem.bypassChecks)
        {
            if (panelQuote.isLive())
            {
                cellComponent.setBackground(Colors.TAN);
            }
            return;
        }

        // Cells turn tan when the order is live and marked. Otherwise an order without a marker
        // keeps its default colors, and a marked order turns tan only if its customer size is
        // positive, e.g. 5 but not 0.
        if (panelQuote != null)
        {
            if (panelQuote.isLive()
                    && panelQuote.isMarked())
            {
                cellComponent.setBackground(Colors.TAN);
                return;
            }
            else if (!StringUtils.isSet(panelQuote.getMarker()))
            {
                return;
            }

            double recentSize = CustomerSizeColumn.customerSize(this);
            if (recentSize > 0)
            {
                cellComponent.setBackground(Colors.TAN);
            }
        }
    }

    @Override
    public boolean accepts(QuoteStore store)
    {
        // Every store is treated as a quote source; the cast throws ClassCastException for a store
        // that is not one.
        return accepts((QuoteSource) store);
    }

    /**
     * The order accessor of the scanner variants of the order columns: a scanner row's order is
     * its quote.
     */
    public static final OrderAccessor SCANNER_KEY = new ScannerKey();

    /**
     * Order access for rows of any kind. Only ScannerPanel rows yield an order, writes become
     * error messages to the user, and no in-place editor is offered.
     */
    private static class ScannerKey implements OrderAccessor
    {
        public Order getOrder(RowContext row)
        {
            return (row instanceof ScannerPanel) ? ((ScannerPanel) row).getQuoteModel() : null;
        }

        public void writeField(RowContext row, String val, String fieldName)
        {
            // With both values present the message reads "fieldName: val", so fieldName Price with
            // val bad gives "Price: bad". If either is null, val passes through unchanged, and a
            // null val shows nothing.
            setField(row, (val == null || fieldName == null) ? val : fieldName + ": " + val);
        }

        /**
         * A message for the row is shown to the user; null shows nothing.
         */
        public void setField(RowContext row, String val)
        {
            if (val != null)
            {
                StringUtils.showError(val);
            }
        }

        public void refreshComponent(Component component)
        {
            component.repaint();
        }

        /**
         * Scanner rows are not edited in place: their quote is changed through its order.
         */
        public Component getEditorComponent(ColumnTableModel source, Object row)
        {
            return null;
        }
    }

} // ScannerPanel
