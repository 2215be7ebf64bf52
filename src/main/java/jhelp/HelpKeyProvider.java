package jhelp;

/**
 * Names its online help topic.
 */
public interface HelpKeyProvider {
    String onlineHelpKey();
}
