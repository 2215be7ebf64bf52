package jcolumn;

public class LayoutPreset {
}
