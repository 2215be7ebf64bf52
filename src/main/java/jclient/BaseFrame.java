package jclient;

import com.ib.nia.omed.view.BuildFlags;
import java.awt.Container;
import java.awt.Dimension;
import trader.common.IconKey;
import trader.common.WindowSettings;

public class BaseFrame {
    public BaseFrame(Object desktop, Object arg1, Object arg2, Object arg3) {
    }

    private Object content;
    private Container contentPane;
    private WindowSettings windowSettings;
    private boolean visible;
    private BuildFlags contentPaneRef;
    private int defaultCloseOperation;
    private IconKey icon;
    private String title;

    public Dimension getDefaultSize() { return null; }

    public Object getContent() {
        return content;
    }

    public Container getContentPane() {
        return contentPane;
    }

    public WindowSettings getWindowSettings() {
        return windowSettings;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setContentPane(BuildFlags contentPaneRef) {
        this.contentPaneRef = contentPaneRef;
    }

    public void setDefaultCloseOperation(int defaultCloseOperation) {
        this.defaultCloseOperation = defaultCloseOperation;
    }

    public void setIcon(IconKey icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
