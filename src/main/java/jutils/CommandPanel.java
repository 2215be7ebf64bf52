package jutils;

public class CommandPanel {
}
