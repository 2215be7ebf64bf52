package belvalio.chart;

public class SharedMarkerMap {
}
