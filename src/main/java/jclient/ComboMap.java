package jclient;

import java.util.Enumeration;
import jfix.ConidExchangePair;

public class ComboMap {

    private Enumeration keys;

    public Enumeration keys() {
        return keys;
    }

}
