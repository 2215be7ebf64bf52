package pelbetec;

public class LoanSharesAction {
}
