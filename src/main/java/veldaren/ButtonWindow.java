package veldaren;

import java.awt.Frame;
import java.awt.Window;

public class ButtonWindow extends Window {
    public ButtonWindow(Frame arg0) {
        super(arg0);
    }
}
