package jcolumn.hints;

public class NativePennyHintColumn {
}
