package com.ib.chart.charting.plot;

import belvalio.chart.TwsChartAnnotation;

/* Timer task that extends annotations ending before the latest bar. */
class RefreshTask implements Runnable {
    /**
     * The plot whose annotations are extended.
     */
    final ChartPlot plot;

    RefreshTask(final ChartPlot plot) {
        super();

        this.plot = plot;
    }

    /**
     * Moves the later end of each annotation that ends before the latest bar up to it,
     * keeping the line's slope measured over trading time, and redraws when any moved.
     */
    public void run() {
        // The closed time cannot be measured without a session model, so nothing is changed.
        if (this.plot.getDataModel().getSessionModel() == null) {
            return;
        }

        // A snapshot, so annotations can be changed while the loop runs.
        final Object[] allAnnotations = this.plot.getChartSettings().getAnnotations().toArray();
        boolean changed = false;

        for (Object reference : allAnnotations) {

            final TwsChartAnnotation annotation = (TwsChartAnnotation) reference;
            // The latest time an annotation may reach; 0 when its plot is missing.
            final long maximumTimeLine = ChartPlot.getAnnotationTime(this.plot, annotation.getPlotName());

            final long timeline = (long) Math.max(annotation.getX1(), annotation.getX2());

            // Annotations already at or past that time are left alone.
            if (timeline < maximumTimeLine) {

                final double x1 = annotation.getX1();
                final double x2 = annotation.getX2();

                /* A vertical line stays as it is. */
                if (x1 == x2) {
                    continue;
                }

                // True when point 2 is later than point 1.
                final boolean secondIsLater = annotation.getX2() > annotation.getX1();

                /* Earlier end point of the line. */
                final double lowValue = (secondIsLater) ? annotation.getX1() : annotation.getX2();
                final long lowTime = (long) ((secondIsLater) ? annotation.getX1() : annotation.getX2());
                final long highTime = (long) ((secondIsLater) ? annotation.getX2() : annotation.getX1());
                final double lowPrice = (secondIsLater) ? annotation.getY1() : annotation.getY2();
                final double endTime = maximumTimeLine;

                /* Spans without the closed time between the points. */
                final double pointSpan = highTime - lowTime - this.plot.getDataModel().getSessionModel().getClosedTime(lowTime, highTime);
                final double endSpan   = maximumTimeLine - lowTime - this.plot.getDataModel().getSessionModel().getClosedTime(lowTime, maximumTimeLine);

                // The earlier point stays, and the later point moves to endTime at the price the
                // line reaches after endSpan trading time.
                annotation.setPoints(lowValue, lowPrice, endTime,
                        lowPrice + (((secondIsLater) ? annotation.getY2() : annotation.getY1()) - lowPrice) / pointSpan * endSpan);

                changed = true;
            }
        }

        if (changed) {
            // FLAG_ANNOTATIONS stops the redraw from starting this timer again; FLAG_REPAINT shows
            // the change.
            this.plot.redraw(ChartPlot.FLAG_ANNOTATIONS | ChartPlot.FLAG_REPAINT);
        }
    }
}
