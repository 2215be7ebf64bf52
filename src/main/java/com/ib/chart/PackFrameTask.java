/*
 * A runnable that packs the frame held by a ChartFrameHolder to its preferred size.
 */
package com.ib.chart;

class PackFrameTask implements Runnable {

    final ChartFrameHolder frame;

    PackFrameTask(final ChartFrameHolder frame) { this.frame = frame; }

    public void run() { ChartFrameHolder.getFrame(frame).pack(); }
    
}
