package jclient;

/** The row filter that picks the rows showing a live quote (RowList.ROW_FILTER). */
public class QuotePanel implements RowFilter {

    public boolean accepts(RowContext row) {
        return row.isQuoteRow();
    }
}
