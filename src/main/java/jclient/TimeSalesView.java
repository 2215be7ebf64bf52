package jclient;

/** The session's time and sales window factory, as the chart module makes it. */
public interface TimeSalesView {
}
