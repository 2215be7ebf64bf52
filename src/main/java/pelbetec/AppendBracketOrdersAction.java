package pelbetec;

public class AppendBracketOrdersAction {
}
