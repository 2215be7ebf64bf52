package jtable.inline;

public class JInlineEditor {
}
