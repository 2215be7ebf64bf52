package norrivio.attribs;

import norrivio.EnumAttribute;

/**
 * How a price triggers the order.
 */
public class TriggerMethod extends EnumAttribute {
    public static final TriggerMethod INSTANCE = new TriggerMethod();

    public TriggerMethod() {
        super(4021, "Trigger_Method");
    }
}
