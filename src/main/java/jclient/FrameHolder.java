package jclient;

import javax.swing.JFrame;

public class FrameHolder {

    private static JFrame frame;

    public static JFrame frame() {
        return frame;
    }
}
