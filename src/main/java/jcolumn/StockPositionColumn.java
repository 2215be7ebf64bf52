package jcolumn;

public class StockPositionColumn {
}
