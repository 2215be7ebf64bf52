package solleza.calculators;

public class HighSelector extends PointSelector {
}
