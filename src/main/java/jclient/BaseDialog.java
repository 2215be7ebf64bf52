package jclient;

import java.awt.Dimension;

public class BaseDialog {
    public BaseDialog(Object arg0, String arg1, Object arg2) {
    }

    private boolean opened;
    private Dimension preferredSize;
    private Dimension size;
    private String title;
    private boolean visible;

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void setPreferredSize(Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }

    public void setSize(Dimension size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
