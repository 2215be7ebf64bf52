package pelbetec;

public class ChartTraderAction {
}
