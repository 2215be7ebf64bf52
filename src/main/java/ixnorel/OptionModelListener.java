package ixnorel;

public class OptionModelListener {
}
