package jcolumn;

public class NoteColumn {
}
