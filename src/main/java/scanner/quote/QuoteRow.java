package scanner.quote;

import java.awt.Component;

import jtable.basic.IColumn;
import jtable.jtsrow.CellData;

import jutils.DateCalendar;

import scanner.RowModel;

/**
 * A row of a quote table: it shows the quote that its source holds under the row's key, made of
 * the side and the rank of the quote.
 */
public abstract class QuoteRow extends jclient.QuoteRow
{
    private final RowModel model;
    private final QuoteStore source;
    private final char side;
    private final char rank;

    public QuoteRow(RowModel model, QuoteSource source, char side, char rank)
    {
        super(null);
        this.model = model;
        this.source = source;
        this.side = side;
        this.rank = rank;
    }

    public QuoteStore getSource()
    {
        return source;
    }

    /**
     * The scanner table the row was made for.
     */
    @Override
    public RowModel getTable()
    {
        return model;
    }

    /**
     * The key of the row's quote in its source: side and rank.
     */
    public String getKey()
    {
        return String.valueOf(side) + rank;
    }

    /**
     * The time of the row's quote.
     */
    public abstract DateCalendar getCalendar();

    /**
     * A quote row, as the other quote rows (scanner and option chain rows) are.
     */
    @Override
    public int getRowType()
    {
        return ROW_TYPE_2;
    }

    public boolean isScannerRow()
    {
        return false;
    }

    /**
     * A row takes its quotes from its own source only.
     */
    public boolean accepts(QuoteStore store)
    {
        return store != null && store == source;
    }

    @Override
    public void release()
    {
        releaseEntry();
    }

    /**
     * Gives the cell the row's error colours.
     */
    public void prepareCell(CellData cellData, IColumn column, Component cellComponent, boolean isSelected, boolean hasFocus)
    {
        applyBackground(column, cellComponent);
    }
}
