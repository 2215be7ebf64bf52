package jclient;

import talrenex.ValueFunction;

public class CalcAdapter {

    public CalcAdapter() {
    }

}
