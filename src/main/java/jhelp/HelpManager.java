package jhelp;

public class HelpManager {
}
