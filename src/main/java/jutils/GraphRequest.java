package jutils;

/** A request for a graph's data; its cache entry keeps it as its source. */
public class GraphRequest extends DataSource {
}
