package jtable.jtsrow;

/** A row of a table as its columns see it (which rows they accept, which they brighten). */
public interface JtsRow {
}
