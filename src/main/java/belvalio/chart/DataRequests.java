package belvalio.chart;

public class DataRequests {
}
