package jcolumn;

public class SelectionRefresher {
}
