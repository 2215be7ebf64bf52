package belvalio.chart;

public class MarkerStyle {
}
