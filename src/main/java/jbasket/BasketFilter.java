package jbasket;

/** Chooses which rows of a basket model a table shows. */
public abstract class BasketFilter {
    private final BasketModel model;

    public BasketFilter(BasketModel model) {
        this.model = model;
    }

    /** Whether the row is shown. */
    protected abstract boolean accept(BasketRow row);
}
