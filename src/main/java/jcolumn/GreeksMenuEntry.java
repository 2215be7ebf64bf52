package jcolumn;

public class GreeksMenuEntry {
}
