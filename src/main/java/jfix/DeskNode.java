package jfix;

public class DeskNode {
}
