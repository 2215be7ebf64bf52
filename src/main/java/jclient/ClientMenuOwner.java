package jclient;

import java.awt.Frame;
import java.awt.Window;

public class ClientMenuOwner extends Window {
    public ClientMenuOwner(Frame arg0) {
        super(arg0);
    }
}
