package jtable.inline;

public interface InlineExpandable {
}
