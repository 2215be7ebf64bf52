package belvalio.chart;

public class TwsIndicatorSettings {
}
