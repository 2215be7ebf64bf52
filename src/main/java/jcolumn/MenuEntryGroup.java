package jcolumn;

public class MenuEntryGroup extends MenuEntry {
}
