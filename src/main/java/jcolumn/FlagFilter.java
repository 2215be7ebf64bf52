package jcolumn;

public class FlagFilter extends MenuEntryCollection {
}
