package pelbetec;

public class BuyAction {
}
