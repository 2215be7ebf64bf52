package jutils;

public class ToolTipState {
}
