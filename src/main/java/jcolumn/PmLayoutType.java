package jcolumn;

public class PmLayoutType {
}
