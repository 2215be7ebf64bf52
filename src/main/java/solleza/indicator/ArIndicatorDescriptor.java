package solleza.indicator;

import java.util.ArrayList;

/** A list of indicator descriptors, as the plugin registry hands them to the indicator menu. */
public class ArIndicatorDescriptor extends ArrayList {

    public IndicatorDescriptor getDescriptor(int index) {
        return (IndicatorDescriptor) get(index);
    }
}
