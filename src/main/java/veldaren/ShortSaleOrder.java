package veldaren;

/** An order whose side may become a short sale: what ShortSaleValidator checks of it. */
public interface ShortSaleOrder {
    boolean isShortSale();

    boolean isLocked();
}
