package feature.destination;

/** The choice the user selected among the choices a destination offers. */
public class DestinationSelection {
    private final Destination source;
    private final Destination choice;

    public DestinationSelection(Destination source, Destination choice) {
        this.source = source;
        this.choice = choice;
    }

    /** The destination whose choices were offered. */
    public Destination getSource() {
        return source;
    }

    public Destination getChoice() {
        return choice;
    }
}
