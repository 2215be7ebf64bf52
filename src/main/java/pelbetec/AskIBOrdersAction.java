package pelbetec;

public class AskIBOrdersAction {
}
