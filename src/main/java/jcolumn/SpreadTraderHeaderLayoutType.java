package jcolumn;

public class SpreadTraderHeaderLayoutType {
}
