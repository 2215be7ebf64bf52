package jbasket;

public class BasketFilter {
    public BasketFilter(BasketModel model) {
    }
}
