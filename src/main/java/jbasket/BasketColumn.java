package jbasket;

public class BasketColumn {
    public BasketColumn(Object arg0) {
    }
}
