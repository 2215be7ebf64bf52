package jcolumn;

public class MenuEntryWrapper {
}
