package jtoolbar;

public class EntryList {
}
