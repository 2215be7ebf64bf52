package jclient;

import javax.swing.JPanel;

public class ManagedWindow {
    public ManagedWindow(Object arg0, String arg1, Object arg2, Object arg3) {
    }

}
