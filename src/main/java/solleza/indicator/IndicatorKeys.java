package solleza.indicator;

public class IndicatorKeys {
}
