package jcolumn;

public class ReorderOptions {
}
