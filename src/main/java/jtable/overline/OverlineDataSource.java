package jtable.overline;

import generictick.TickField;

/** A column whose overline follows ticks: the tick fields it reads. */
public interface OverlineDataSource {
    TickField[] getTickSources();
}
