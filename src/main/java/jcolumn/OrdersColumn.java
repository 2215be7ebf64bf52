package jcolumn;

public class OrdersColumn {
}
