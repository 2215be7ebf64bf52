package jcolumn;

public class InfoRenderer {
}
