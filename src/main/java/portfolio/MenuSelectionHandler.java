package portfolio;

import java.util.Observable;
import java.util.Observer;

/** A change of the portfolio page's column layout: its rows are shown again. */
class MenuSelectionHandler implements Observer {
    final PortfolioPanel owner;

    MenuSelectionHandler(PortfolioPanel owner) {
        this.owner = owner;
    }

    public void update(Observable o, Object arg) {
        PortfolioPanel.getTableTabOf(owner).refresh();
    }
}
