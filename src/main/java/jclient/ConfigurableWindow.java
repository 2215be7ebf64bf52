package jclient;

import java.awt.Frame;
import java.awt.Window;

public class ConfigurableWindow extends Window {
    public ConfigurableWindow(Frame arg0) {
        super(arg0);
    }

}
