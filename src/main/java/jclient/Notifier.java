package jclient;

/** Whether the session notifies the user (the settings' notify option). */
public class Notifier {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** An alarm that went off asks for its warning sound. */
    public void notifyAlarm() {
        java.awt.Toolkit.getDefaultToolkit().beep();
    }
}
