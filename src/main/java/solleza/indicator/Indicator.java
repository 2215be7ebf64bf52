package solleza.indicator;

/** An indicator on a chart, of the kind its descriptor names. */
public class Indicator {
    private final IndicatorDescriptor descriptor;

    public Indicator(IndicatorDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public IndicatorDescriptor getDescriptor() {
        return descriptor;
    }

    /** The id of the indicator's kind: the name its descriptor lists it under. */
    public String getId() {
        return descriptor.getDisplayName();
    }
}
