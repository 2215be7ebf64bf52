package jcolumn;

public class LayoutRefresher {
}
