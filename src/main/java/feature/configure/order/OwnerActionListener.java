/*
 * Forwards each action event to SeriesHolder.handleAction, passing the holder given at
 * construction and ignoring the event's own contents.
 */
package feature.configure.order;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener
        implements ActionListener {
    final SeriesHolder owner;

    OwnerActionListener( SeriesHolder owner ) {
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent event ) {
        SeriesHolder.handleAction( owner );
    }
}
