package jclient;

import talrenex.ExecReport;

public class ChildOrderProcessor {

    public ChildOrderProcessor() {
    }

}
