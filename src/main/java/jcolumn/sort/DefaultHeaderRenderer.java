package jcolumn.sort;

public class DefaultHeaderRenderer {
}
