package veldaren.table;

/** The destination cell's editor when alternate routing is on. */
public class AltDestinationEditor extends DestinationEditor {
}
