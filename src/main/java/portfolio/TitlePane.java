package portfolio;

import jclient.CustomTable;

/** An order row came into the order table: the table shows it. */
class TitlePane implements Runnable {
    final PortfolioTablePage page;
    final int row;

    TitlePane(PortfolioTablePage page, int row) {
        this.page = page;
        this.row = row;
    }

    public void run() {
        CustomTable table = page.getTable();
        if (table != null && row >= 0 && row < table.getRowCount())
            table.scrollRectToVisible(table.getCellRect(row, 0, true));
    }
}
