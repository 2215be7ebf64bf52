package solleza.calculators;

public class LowSelector extends PointSelector {
}
