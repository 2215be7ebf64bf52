package belvalio.chart;

public class TwsListOfAnnotations {
}
