package pelbetec;

public class PreBorrowSharesAction {
}
