/*
 * Observer that casts each update argument to an Order and passes it, with its PortfolioManager,
 * to onOrderUpdate; an argument that is not an Order fails the cast.
 */
package portfolio;

import java.util.Observable;
import java.util.Observer;

import jclient.Order;

class PortfolioUpdateObserver implements Observer {
    final PortfolioManager owner;

    PortfolioUpdateObserver(PortfolioManager manager) {
        this.owner = manager;
    }

    public void update(Observable observable, Object o) {
        Order order = (Order) o;
        PortfolioManager.onOrderUpdate(this.owner, order);
    }
}
