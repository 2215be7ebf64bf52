package jfix;

public class FundamentalsView {
}
