package veldaren.table;

/** The destination cell's editor when alternate routing is off. */
public class BaseDestinationEditor extends DestinationEditor {
}
