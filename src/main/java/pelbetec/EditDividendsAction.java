package pelbetec;

public class EditDividendsAction {
}
