package belvalio.chart;

public class TwsGraphSettingsMap {
}
