package jclient;

import java.awt.Frame;
import java.awt.Window;

public class TreeItem extends Window {
    public TreeItem(Frame arg0) {
        super(arg0);
    }
}
