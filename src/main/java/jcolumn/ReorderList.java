package jcolumn;

public class ReorderList {
}
