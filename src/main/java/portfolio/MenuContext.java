package portfolio;

import jclient.Order;

/** Decides which orders an order table of a portfolio page takes. */
public interface MenuContext {
    boolean accept(PortfolioTablePage page, Order order);
}
