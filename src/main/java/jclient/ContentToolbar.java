package jclient;

import javax.swing.JLabel;
import javax.swing.JToolBar;

/**
 * The toolbar of a content's panel: the name of the content's page, from initialize until destroy.
 */
public class ContentToolbar extends JToolBar {
    private final ContentBase content;

    public ContentToolbar(ContentBase content) {
        this.content = content;
        setFloatable(false);
    }

    public void initialize() {
        removeAll();
        AccountInfo page = content.getAccountInfo();
        if (page != null && page.getName() != null)
            add(new JLabel(page.getName()));
    }

    public void destroy() {
        removeAll();
    }
}
