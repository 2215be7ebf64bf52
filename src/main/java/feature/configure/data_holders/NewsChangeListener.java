/*
 * Watches property changes for a TipProvider. Only for the news property does it queue a
 * NewsRefreshTask through StringUtils.runLater, instead of refreshing inside the callback; all
 * other property names are ignored.
 */
package feature.configure.data_holders;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import jutils.StringUtils;

class NewsChangeListener implements PropertyChangeListener {
    final TipProvider owner;

    NewsChangeListener (final TipProvider owner) {
        this.owner = owner;
    }

    public void propertyChange (final PropertyChangeEvent evt) {
        final String property = evt.getPropertyName ();
        if (property == "REUTERS_NEWS") {
            StringUtils.runLater (new NewsRefreshTask (this));
        }
    }

}
  // end of class NewsChangeListener
