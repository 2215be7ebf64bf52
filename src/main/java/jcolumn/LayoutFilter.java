package jcolumn;

public class LayoutFilter {
}
