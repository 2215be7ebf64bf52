package jcolumn;

public class BuildFlags {
}
