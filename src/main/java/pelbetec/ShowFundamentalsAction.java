package pelbetec;

public class ShowFundamentalsAction {
}
