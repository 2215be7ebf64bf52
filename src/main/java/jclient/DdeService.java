package jclient;

import jutils.StringUtils;

/**
 * Stand-in for the DDE link (Windows dynamic data exchange with spreadsheets), which is not part of
 * this program: a request is logged and not answered.
 */
public class DdeService {
    public DdeService requests() {
        return this;
    }

    public void handle(String request) {
        StringUtils.log("DDE request " + request + ": no DDE link in this program");
    }
}
