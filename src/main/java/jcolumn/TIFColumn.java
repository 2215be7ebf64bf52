package jcolumn;

public class TIFColumn {
}
