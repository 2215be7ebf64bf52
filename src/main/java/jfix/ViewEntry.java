package jfix;

public class ViewEntry {
}
