package solleza.indicator;

public class IndicatorDefinition {
}
