package pelbetec;

public class RecallSharesAction {
}
