package jcolumn;

public class AccessTag {
}
