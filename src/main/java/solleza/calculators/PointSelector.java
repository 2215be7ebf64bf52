package solleza.calculators;

public class PointSelector {
}
