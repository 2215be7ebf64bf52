package jhelp;

public class HelpTopic extends StartupPolicy {
}
