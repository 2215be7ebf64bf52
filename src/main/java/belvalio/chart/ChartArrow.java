package belvalio.chart;

public class ChartArrow {
}
