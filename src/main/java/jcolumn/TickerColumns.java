package jcolumn;

public class TickerColumns {
}
