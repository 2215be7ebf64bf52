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
        boolean annotationFlag = false;

        for (Object reference : allAnnotations) {

            final TwsChartAnnotation annotation = (TwsChartAnnotation) reference;
            // The latest time an annotation may reach; 0 when its plot is missing.
            final long maximumTimeLine = ChartPlot.getAnnotationTime(this.plot, annotation.getPlotName());

            final long timeline = (long) Math.max(annotation.getX1(), annotation.getX2());

            // Annotations already at or past that time are left alone.
            if (timeline < maximumTimeLine) {

                final double oldLow = annotation.getX1();
                final double oldHigh = annotation.getX2();

                /* A vertical line stays as it is. */
                if (oldLow == oldHigh) {
                    continue;
                }

                // True when point 2 is later than point 1.
                final boolean exemptLowList = annotation.getX2() > annotation.getX1();

                /* Earlier end point of the line. */
                final double lowValue = (exemptLowList) ? annotation.getX1() : annotation.getX2();
                final long lowTime = (long) ((exemptLowList) ? annotation.getX1() : annotation.getX2());
                final long highTime = (long) ((exemptLowList) ? annotation.getX2() : annotation.getX1());
                final double lowPrice = (exemptLowList) ? annotation.getY1() : annotation.getY2();
                final double endTime = maximumTimeLine;

                /* Spans without the closed time between the points. */
                final double time2point = highTime - lowTime - this.plot.getDataModel().getSessionModel().getClosedTime(lowTime, highTime);
                final double time2      = maximumTimeLine - lowTime - this.plot.getDataModel().getSessionModel().getClosedTime(lowTime, maximumTimeLine);

                // The earlier point stays, and the later point moves to endTime at the price the
                // line reaches after time2 trading time.
                annotation.setPoints(lowValue, lowPrice, endTime,
                        lowPrice + (((exemptLowList) ? annotation.getY2() : annotation.getY1()) - lowPrice) / time2point * time2);

                annotationFlag = true;
            }
        }

        if (annotationFlag) {
            // FLAG_ANNOTATIONS stops the redraw from starting this timer again; FLAG_REPAINT shows
            // the change.
            this.plot.redraw(ChartPlot.FLAG_ANNOTATIONS | ChartPlot.FLAG_REPAINT);
        }
    }
}
