package jcolumn.hints;

public class PipStatusHintColumn {
}
