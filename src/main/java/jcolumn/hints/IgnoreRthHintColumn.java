package jcolumn.hints;

public class IgnoreRthHintColumn {
}
