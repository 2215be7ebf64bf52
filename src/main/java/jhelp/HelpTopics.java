package jhelp;

public class HelpTopics {
}
