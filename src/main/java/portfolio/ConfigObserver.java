package portfolio;

import java.util.Observable;
import java.util.Observer;

/** A change of the portfolio settings: the panel shows or hides its parts as they say. */
class ConfigObserver implements Observer {
    final PortfolioPanel owner;

    ConfigObserver(PortfolioPanel owner) {
        this.owner = owner;
    }

    public void update(Observable o, Object arg) {
        owner.refreshContents();
    }
}
