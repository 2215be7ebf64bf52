package solleza.calculators;

public class LowerSelector extends ValueSelector {
}
