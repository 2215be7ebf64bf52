package jclient;

import jsecdef.SecDefList;

/** Offers the several definitions a combo row's request found to its owner, on the event thread. */
public class ComboSelectionTask implements Runnable {
    private final ComboRow row;
    private final ComboRow source;
    private final SecDefList definitions;

    public ComboSelectionTask(ComboRow row, ComboRow source, SecDefList definitions) {
        this.row = row;
        this.source = source;
        this.definitions = definitions;
    }

    public void run() {
        if (row.getOwner() != null)
            row.getOwner().onAccountSelected(source.getKey(), definitions, row);
    }
}
