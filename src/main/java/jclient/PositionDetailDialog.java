package jclient;

public class PositionDetailDialog {

    private boolean visible;

    public PositionDetailDialog() {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
