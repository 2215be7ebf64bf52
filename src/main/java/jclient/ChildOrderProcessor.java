package jclient;

import talrenex.ExecReport;

/** Restores an order that belongs to another one (its report names a parent order). */
public class ChildOrderProcessor extends OrderProcessor {

    public ChildOrderProcessor(ExecReport report) {
        super(report);
    }
}
