package jcolumn;

public class ShortableColumn {
}
