package belvalio.chart;

public class TwsListOfMarkers {
}
