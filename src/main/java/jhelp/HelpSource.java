package jhelp;

public interface HelpSource {
}
