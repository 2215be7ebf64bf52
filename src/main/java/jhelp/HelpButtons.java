package jhelp;

public class HelpButtons {
}
