package com.ib.chart.timesales.gui;

import jclient.FeedEvent;

/**
 * A market data event of the window's contract: the market data buttons are shown or hidden by
 * whether its market data is displayable, on the event thread.
 */
class FeedTask implements Runnable {
    final TimeSalesPanel owner;
    final FeedEvent event;

    FeedTask(final TimeSalesPanel owner, final FeedEvent event) {
        this.owner = owner;
        this.event = event;
    }

    public void run() {
        TimeSalesPanel.updateToolbarOf(this.owner);
    }
}
