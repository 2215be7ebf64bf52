package jcolumn.sort;

public interface SortContext {
}
