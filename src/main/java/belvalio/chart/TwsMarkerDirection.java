package belvalio.chart;

public class TwsMarkerDirection {
}
