package jclient;

import jfix.FixBase;
import jfix.FuseEvent;

import jutils.StringUtils;

/**
 * The session's desk tree (the trading desks and the users of each, 6726 and 6744 of a desk tree
 * message): it keeps the last desk tree message it took and logs what it names. No screen of this
 * program shows the desks.
 */
public class DeskTreeService {
    private FuseEvent last = new FuseEvent("");

    public synchronized void process(FuseEvent event) {
        last = event;
        StringUtils.log("Desk tree: " + count(event.getRawText(), 6726) + " desks, " + count(event.getRawText(), 6744) + " users");
    }

    /** The last desk tree message taken; an empty one before any. */
    public synchronized FuseEvent lastEvent() {
        return last;
    }

    /** The handler of desk tree updates: the service itself. */
    public DeskTreeService getUpdateHandler() {
        return this;
    }

    public void handle(FuseEvent event) {
        process(event);
    }

    private static int count(String text, int tag) {
        int count = 0;
        String[] fields = text.split(FixBase.DELIMITER);
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].startsWith(tag + "="))
                count++;
        }
        return count;
    }
}
