package veldaren.table;

import feature.destination.Destination;

/** The editor of a destination cell: the base (plain) and the alternate routing editors. */
public class DestinationEditor extends TableModelAdapter {

    /** Shows the destination the cell is edited with. */
    public void showDestination(Destination destination) {
        setDestination(destination);
    }
}
