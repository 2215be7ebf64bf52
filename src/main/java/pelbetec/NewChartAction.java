package pelbetec;

public class NewChartAction {
}
