package jcolumn.style;

public class DecorationStyle {
}
