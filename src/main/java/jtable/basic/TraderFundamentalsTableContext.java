package jtable.basic;

public class TraderFundamentalsTableContext {
}
