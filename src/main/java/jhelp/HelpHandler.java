package jhelp;

/**
 * Shows help for what a source gives once installed on it.
 */
public interface HelpHandler {
    void install(HelpSource source);
}
