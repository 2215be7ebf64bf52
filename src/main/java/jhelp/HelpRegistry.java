package jhelp;

public class HelpRegistry {
}
