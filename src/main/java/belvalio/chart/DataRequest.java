package belvalio.chart;

public class DataRequest {
}
