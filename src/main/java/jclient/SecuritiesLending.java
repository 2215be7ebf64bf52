package jclient;

import jutils.StringUtils;

/**
 * Stand-in for the securities lending panel and its blinker, which are not part of this program: a
 * push is logged.
 */
public class SecuritiesLending {
    public SecuritiesLending panel() {
        return this;
    }

    public SecuritiesLending blinker() {
        return this;
    }

    public void push() {
        StringUtils.log("SLB blink: no securities lending panel in this program");
    }
}
