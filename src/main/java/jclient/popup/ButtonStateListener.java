package jclient.popup;

public class ButtonStateListener {
}
