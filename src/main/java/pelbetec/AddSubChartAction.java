package pelbetec;

public class AddSubChartAction {
}
