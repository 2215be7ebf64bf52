package feature.ui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import belvalio.AbstractContent;
import belvalio.IContentProvider;

import trader.common.tag.DescriptionTag;
import trader.tab.TabContext;

/**
 * A titled panel whose body collapses from its title bar, with any number of listeners told of
 * each expand or collapse.
 */
public class CollapsiblePanel extends DisplayControl {
    /** Header style with a plain title bar: no background of its own, the panel's border shows. */
    public static final int PLAIN_STYLE = 2;

    private final List listeners = new ArrayList();

    private TabContext tabContext;

    public CollapsiblePanel(DescriptionTag tag, String defaultTooltip, Component ch) {
        super(tag, defaultTooltip, ch);
        setListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                fireStateChanged();
            }
        });
    }

    public void addChangeListener(ChangeListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    private void fireStateChanged() {
        ChangeEvent event = new ChangeEvent(this);
        Object[] current = listeners.toArray();
        for (int i = 0; i < current.length; i++)
            ((ChangeListener) current[i]).stateChanged(event);
    }

    /** The title bar. */
    public JComponent getHeader() {
        return getTitlePanel();
    }

    /** The header style; PLAIN_STYLE leaves the title bar transparent over the border. */
    public void setMode(int mode) {
        getTitlePanel().setOpaque(mode != PLAIN_STYLE);
        repaint();
    }

    /** Drops the listeners, so a panel that is thrown away keeps no one alive. */
    public void dispose() {
        listeners.clear();
    }

    /**
     * The tab the panel sits in; a tab that provides content gives back the expanded state stored
     * there.
     */
    public void setTabContext(TabContext context) {
        this.tabContext = context;
        if (context instanceof IContentProvider) {
            AbstractContent content = ((IContentProvider) context).getContent();
            Object stored = content != null ? content.get(expandedKey()) : null;
            if (stored instanceof Boolean) {
                setExpanded(((Boolean) stored).booleanValue());
            }
        }
    }

    public TabContext getTabContext() {
        return tabContext;
    }

    /** Stores whether the body is expanded in the provider's content, under the panel's title. */
    public void storeSettings(IContentProvider provider) {
        AbstractContent content = provider.getContent();
        if (content != null) {
            content.put(expandedKey(), Boolean.valueOf(isExpanded()));
        }
    }

    private String expandedKey() {
        return getTitle() + ".expanded";
    }
}
