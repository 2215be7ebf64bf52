package jhelp;

public class HelpActions {
}
