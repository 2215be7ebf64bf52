package jcolumn.quantity;

public class QuantityDialog {
}
