package jclient;

/** A view that shows a content and reads it all again when the content changes (ContentListener). */
public interface ContentView {
    void reload();
}
