package veldaren.table;

import java.awt.Component;

import feature.destination.Destination;

public class DestinationCellEditor extends Component {
    /** The destination the editor edits. */
    private Destination destination;

    /** Puts the destination in the editor, which shows it from then on. */
    public void setDestination(Destination destination) {
        this.destination = destination;
        repaint();
    }
}
