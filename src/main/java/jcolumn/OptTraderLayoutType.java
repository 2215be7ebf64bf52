package jcolumn;

public class OptTraderLayoutType {
}
