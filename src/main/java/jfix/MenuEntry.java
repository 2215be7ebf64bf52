package jfix;

public class MenuEntry {
}
