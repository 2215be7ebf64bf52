package jclient;

import java.awt.AWTEvent;

/** Told of the windows the user opens and brings up (UiNotifier). */
public interface UiListener {
    void onUiEvent(AWTEvent event);
}
