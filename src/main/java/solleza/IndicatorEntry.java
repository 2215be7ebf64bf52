package solleza;

import solleza.indicator.ArIndicatorDescriptor;

/** An entry of the indicator menu: the descriptors of the indicators it lists. */
public class IndicatorEntry {
    private final ArIndicatorDescriptor descriptor;

    public IndicatorEntry(ArIndicatorDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public ArIndicatorDescriptor getDescriptor() {
        return descriptor;
    }
}
