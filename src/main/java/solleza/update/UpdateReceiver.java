package solleza.update;

import jutils.ObservableBase;

/** Publishes graph updates to its observers. */
public class UpdateReceiver extends ObservableBase {

    public void publish(GraphUpdate info) {
        if (info != null) {
            this.setChanged();
            this.notifyObservers(info);
        }
    }
}
