package jhelp;

public class HelpKeys {
}
