package pelbetec;

public class DefaultSellAction {
}
