package jcolumn;

public class OrderColumns {
}
