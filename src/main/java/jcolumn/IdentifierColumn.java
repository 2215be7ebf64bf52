package jcolumn;

public class IdentifierColumn {
}
