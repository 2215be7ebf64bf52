package trader.quotematrix;

import jclient.CustomTableHeader;

/**
 * A custom table header.
 */
class QuoteMatrixTableHeader extends CustomTableHeader {
    final QuoteMatrixTable table;

/**
 * Constructor - delegates to the super-class.
 */
    QuoteMatrixTableHeader(QuoteMatrixTable table) {
        super(table);
        this.table = table;
    }

/**
 * Assigns a QuoteMatrixTableHeaderUI UI delegate.
 */
    @Override
    public void updateUI() {
        // The custom delegate is installed on every UI update, so look-and-feel changes keep the
        // custom header.
        setUI(new QuoteMatrixTableHeaderUI());
    }
}
