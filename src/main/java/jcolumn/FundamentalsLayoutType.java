package jcolumn;

public class FundamentalsLayoutType {
}
