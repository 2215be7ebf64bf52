package solleza.indicator;

public class IndicatorParametersPanel {
}
