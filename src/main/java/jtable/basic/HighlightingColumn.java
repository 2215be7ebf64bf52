package jtable.basic;

public class HighlightingColumn {
}
