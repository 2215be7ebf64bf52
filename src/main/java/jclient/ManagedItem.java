package jclient;

/** A window whose pages stay in it when detached pages are turned off: the main window, which takes the others' pages in. */
public interface ManagedItem {
}
