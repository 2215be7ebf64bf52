package jhelp;

/**
 * Gives the object whose help topic applies.
 */
public interface HelpSource {
    Object getHelpObject();
}
