package jclient;

import java.awt.Frame;

public class ManagedItem extends TreeItem {
    public ManagedItem(Frame arg0) {
        super(arg0);
    }
}
