/*
 * Pairs an ordinary JTabbedPane with a content provider and a title, both fixed at construction;
 * the getters return them unchanged.
 */
package veldaren;

import javax.swing.JTabbedPane;

import belvalio.IContentProvider;

/** Tabbed pane of a window's content; the title names it. */
public class JtsTabbedPane extends JTabbedPane {
    private final IContentProvider contentProvider;
    private final String title;

    public JtsTabbedPane(IContentProvider contentProvider, String title) {
        this.contentProvider = contentProvider;
        this.title = title;
        // The title also becomes the component's name, so code that looks components up by name
        // sees it.
        setName(title);
    }

    public IContentProvider getContentProvider() {
        return contentProvider;
    }

    public String getTitle() {
        return title;
    }
}
