package ixnorel;

public class MenuEntry {
}
