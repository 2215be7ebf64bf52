package jfix;

public class FixSides {
}
