/*
 * Property listener that reloads the data panel's content model when the REUTERS_FUNDAMENTALS
 * property changes.
 */
package feature.company.fundamentals.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ReutersPropertyListener implements PropertyChangeListener{
    final DataPanel owner;

    ReutersPropertyListener(final DataPanel dataPanel) {
        this.owner = dataPanel;
    }

    @Override
    public void propertyChange(final PropertyChangeEvent event) {
        // Changes to any other property are ignored.
        if (event.getPropertyName() == "REUTERS_FUNDAMENTALS") {
            DataPanel.getContentModel(this.owner).reload();
        }
    }
}
