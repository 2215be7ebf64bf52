package pelbetec;

public class ShowSpreadTraderAction {
}
