package jhelp;

public interface HelpKeyProvider {
}
