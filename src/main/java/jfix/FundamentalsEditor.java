package jfix;

public class FundamentalsEditor {
}
