package pelbetec;

public class ReturnSharesAction {
}
