package jcolumn;

public class SideResult {
}
