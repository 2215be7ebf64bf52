package jhelp;

public interface HelpHandler {
}
