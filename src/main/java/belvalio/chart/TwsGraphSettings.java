package belvalio.chart;

public class TwsGraphSettings {
    public static enum AxisSelection {
    }

    public static class ScaleType {
    }
}
