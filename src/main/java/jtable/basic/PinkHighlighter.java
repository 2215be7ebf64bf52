package jtable.basic;

public class PinkHighlighter {
}
