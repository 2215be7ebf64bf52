package jcolumn;

public class MenuEntries {
}
