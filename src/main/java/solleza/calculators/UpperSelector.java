package solleza.calculators;

public class UpperSelector extends ValueSelector {
}
