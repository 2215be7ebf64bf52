package pelbetec;

public class FundamentalsEditor {
}
