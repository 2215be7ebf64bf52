package pelbetec;

public class ArHotkey {
}
