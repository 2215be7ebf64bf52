package pelbetec;

public class Hotkey {
}
