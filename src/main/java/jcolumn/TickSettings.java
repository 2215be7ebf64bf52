package jcolumn;

import generictick.TickTag;

/**
 * The generic tick tags a window's tables subscribe for; the PM quote columns ask for theirs.
 */
public class TickSettings {
    private TickTag[] pmTickTags = new TickTag[0];

    public TickTag[] pmTickTags() {
        return pmTickTags;
    }
}
