package jclient;

import java.awt.Dimension;
import trader.common.IconKey;

public class WorkspaceFrame {
    public WorkspaceFrame(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    private IconKey frameIcon;
    private Dimension size;
    private String title;

    public void setFrameIcon(IconKey frameIcon) {
        this.frameIcon = frameIcon;
    }

    public void setSize(Dimension size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
