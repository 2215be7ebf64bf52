package jclient;

public class FrameSupport {

    private static boolean alwaysOnTop;

    public static void setAlwaysOnTop(boolean alwaysOnTop) {
        alwaysOnTop = alwaysOnTop;
    }
}
