package jcolumn.hints;

public class MissingAttribsColumn {
}
