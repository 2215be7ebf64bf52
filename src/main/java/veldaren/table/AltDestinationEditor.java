package veldaren.table;

import feature.destination.Destination;

/** The destination cell's editor when alternate routing is on. */
public class AltDestinationEditor extends DestinationEditor {

    /** The selected destination. */
    public Destination getSelectedDestination() {
        return (Destination) getSelectedValue();
    }
}
