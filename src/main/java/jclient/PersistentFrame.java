package jclient;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;

public class PersistentFrame {
    public PersistentFrame(AppContext appContext, Object arg1, String filePrefix, Object arg3) {
    }

    private int width;
    private boolean visible;
    private boolean onTop;
    private Color background;
    private Dimension size;

    public void setTitle(String title) {}

    public void setExtendedState(int state) {}

    public Dimension getDefaultSize() { return null; }

    public Point getAnchorLocation() { return null; }

    public void setVisible(boolean visible) {}

    public int getWidth() {
        return width;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean onTop() {
        return onTop;
    }

    public void setBackground(Color background) {
        this.background = background;
    }

    public void setSize(Dimension size) {
        this.size = size;
    }

}
