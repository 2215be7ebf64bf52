package jhelp;

public class HelpMappings {
}
