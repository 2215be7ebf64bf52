package pelbetec;

public class DefaultBuyAction {
}
