package ixnorel;

public class LayoutListener {
}
