package jclient;

/** Hears the user's answer to a confirmation: true when the change was confirmed. */
public interface ConfirmListener {
    void onConfirm(boolean confirmed);
}
