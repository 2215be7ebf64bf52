package jclient;

/** A listener of a record's book (market depth) that the record keeps and lets go of with removeListener. */
public interface BookListener {
}
