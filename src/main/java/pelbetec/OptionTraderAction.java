package pelbetec;

public class OptionTraderAction {
}
