package jtable.row;

public interface SectionTable {
}
