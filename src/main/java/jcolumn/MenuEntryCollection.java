package jcolumn;

public class MenuEntryCollection {
}
