package feature.ui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import trader.common.tag.DescriptionTag;

/**
 * A titled panel whose body collapses from its title bar, with any number of listeners told of
 * each expand or collapse.
 */
public class CollapsiblePanel extends DisplayControl {
    /** Header style with a plain title bar: no background of its own, the panel's border shows. */
    public static final int PLAIN_STYLE = 2;

    private final List listeners = new ArrayList();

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
}
