package jutils;

public class EntryList {
}
