package jutils.thread;

public class MenuEntry {
}
