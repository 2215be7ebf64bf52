package jcolumn;

public class StockLoanLayoutType {
}
