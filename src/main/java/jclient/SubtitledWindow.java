package jclient;

import java.awt.Frame;
import java.awt.Window;

public class SubtitledWindow extends Window {
    public SubtitledWindow(Frame arg0) {
        super(arg0);
    }

    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }
}
