package jtable.inline;

public class InlineModel {
}
