/*
 * Wraps a page's content in a titled border, with an optional header and a toolbar strip above it.
 * The page object and key are only stored here, for callers to read back. setToolbarComponents
 * swaps the toolbar's buttons in place, so a page can change them after the view is built.
 */
package jalrotor.base;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A titled page of the account window: the page's content under its title, with the page's
 * toolbar at the right of the title.
 */
public class PageView extends JPanel {
    private final Object page;
    private final String key;
    private final JPanel toolbar = new JPanel();

    public PageView(Object page, String key, String title, Component header, Component content) {
        super(new BorderLayout());
        this.page = page;
        this.key = key;
        setBorder(BorderFactory.createTitledBorder(title));
        JPanel top = new JPanel(new BorderLayout());
        // Without a header, the top row holds only the toolbar, still at its east side.
        if (header != null) {
            top.add(header, BorderLayout.CENTER);
        }
        top.add(toolbar, BorderLayout.EAST);
        add(top, BorderLayout.NORTH);
        add(content, BorderLayout.CENTER);
    }

    public Object getPage() {
        return page;
    }

    public String getKey() {
        return key;
    }

    public void setToolbarComponents(Component[] components) {
        // Clearing first makes each call replace the buttons rather than append to them;
        // revalidate then lays out the toolbar anew.
        toolbar.removeAll();
        for (int i = 0; i < components.length; i++) {
            toolbar.add(components[i]);
        }
        toolbar.revalidate();
    }
}
