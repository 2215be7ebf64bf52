package jhelp;

public class StartupPolicy {
}
