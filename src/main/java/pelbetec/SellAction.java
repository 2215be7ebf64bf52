package pelbetec;

public class SellAction {
}
