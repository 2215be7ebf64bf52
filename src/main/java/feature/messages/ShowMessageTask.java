package feature.messages;

import jfix.AppFrame;

/**
 * Shows a message on the event thread when it is asked for as active.
 */
public class ShowMessageTask implements Runnable {
    final MessageSettings settings;
    final boolean active;
    final AppFrame frame;

    public ShowMessageTask(MessageSettings settings, boolean active, AppFrame frame) {
        this.settings = settings;
        this.active = active;
        this.frame = frame;
    }

    public void run() {
        if (active) {
            settings.show();
        }
    }
}
