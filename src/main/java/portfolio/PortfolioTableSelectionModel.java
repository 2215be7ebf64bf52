package portfolio;

import javax.swing.DefaultListSelectionModel;

/** The selection of the portfolio page's rows: a row selected there clears the order table's selection. */
class PortfolioTableSelectionModel extends DefaultListSelectionModel {
    final PortfolioPanel owner;

    PortfolioTableSelectionModel(PortfolioPanel owner) {
        this.owner = owner;
    }

    public void setSelectionInterval(int index0, int index1) {
        PortfolioPanel.onOrderManagementPanelSelectedOf(owner);
        super.setSelectionInterval(index0, index1);
    }

    public void addSelectionInterval(int index0, int index1) {
        PortfolioPanel.onOrderManagementPanelSelectedOf(owner);
        super.addSelectionInterval(index0, index1);
    }
}
