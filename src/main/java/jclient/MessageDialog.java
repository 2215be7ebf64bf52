package jclient;

public class MessageDialog {

    private boolean visible;

    public MessageDialog() {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
