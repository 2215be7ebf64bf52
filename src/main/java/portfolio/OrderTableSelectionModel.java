package portfolio;

import javax.swing.DefaultListSelectionModel;

/** The selection of the portfolio page's order table: an order selected there clears the page's selection. */
class OrderTableSelectionModel extends DefaultListSelectionModel {
    final PortfolioPanel owner;

    OrderTableSelectionModel(PortfolioPanel owner) {
        this.owner = owner;
    }

    public void setSelectionInterval(int index0, int index1) {
        PortfolioPanel.onOrdersPanelSelectedOf(owner);
        super.setSelectionInterval(index0, index1);
    }

    public void addSelectionInterval(int index0, int index1) {
        PortfolioPanel.onOrdersPanelSelectedOf(owner);
        super.addSelectionInterval(index0, index1);
    }
}
