package jcolumn;

public class UnderlyingFocusHandler {
}
