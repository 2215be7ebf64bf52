package norrivio.attribs;

import norrivio.BooleanAttribute;

/**
 * Routing of the order takes the cost into account.
 */
public class ConsiderCost extends BooleanAttribute {
    public static final ConsiderCost INSTANCE = new ConsiderCost();

    public ConsiderCost() {
        super(4006, "Consider_Cost");
    }
}
