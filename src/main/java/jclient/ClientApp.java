package jclient;

import java.awt.Frame;

public class ClientApp extends ClientMenuOwner {
    public ClientApp(Frame arg0) {
        super(arg0);
    }
}
