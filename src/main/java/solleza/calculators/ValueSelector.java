package solleza.calculators;

public class ValueSelector {
}
