package jutils;

public class SelectableItem {
}
