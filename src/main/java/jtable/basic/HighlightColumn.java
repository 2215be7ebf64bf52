package jtable.basic;

public class HighlightColumn {
}
