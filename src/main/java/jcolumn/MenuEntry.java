package jcolumn;

public class MenuEntry {
}
