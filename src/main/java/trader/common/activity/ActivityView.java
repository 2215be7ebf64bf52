package trader.common.activity;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import belvalio.AbstractContent;
import belvalio.IContentProvider;

import veldaren.JtsTabbedPane;

import trader.action.AppAction;
import trader.common.ActivityPanel;
import trader.common.GroupedBorder;
import trader.common.tag.TagConstants;

/**
 The main activity tab panel.
 Encapsulates the order, log, fill, and position panels along with the associated
 toolbar.
 */
public class ActivityView extends JtsTabbedPane {
    /**
     * Title passed to the JtsTabbedPane superclass.
     */
    private static final String TAB_TITLE = "Activity Tab";
    
    public static final int PREFERRED_SIZE = 70;
    
    private JPopupMenu m_popupMenu;
    
    private GroupedBorder m_border;
    
    public GroupedBorder border() {
        return m_border;
    }
    
    /**
     Creates standard activity view.
     @param orderPanel order panel to be displayed
     @param logPanel log panel to be displayed
     @param fillPanel fill panel to be displayed
     */
    public ActivityView(IContentProvider contentProvider, JComponent orderPanel, JComponent logPanel, JComponent fillPanel) {
        this(contentProvider, orderPanel, logPanel, fillPanel, null, null);
    }

    /**
     * No positions or secondary panels; buttonActions may be null or empty.
     */
    public ActivityView(IContentProvider contentProvider, JComponent orderPanel, JComponent logPanel, JComponent fillPanel, AppAction[] buttonActions) {
        this(contentProvider, orderPanel, logPanel, fillPanel, null, null, buttonActions);
    }
    
    /**
     Creates fancy activity view.
     @param orderPanel order panel to be displayed
     @param logPanel log panel to be displayed
     @param fillPanel fill panel to be displayed
     @param positionsPanel positions panel to be displayed
     @param secondaryPanel secondary panel to be displayed
     */
    public ActivityView(IContentProvider contentProvider, JComponent orderPanel, JComponent logPanel, JComponent fillPanel,
            ActivityPanel positionsPanel, ActivityPanel secondaryPanel) {
        this(contentProvider, orderPanel, logPanel, fillPanel, positionsPanel, secondaryPanel, null);
    }
    
    /**
     Creates fancy activity view.
     @param orderPanel order panel to be displayed
     @param logPanel log panel to be displayed
     @param fillPanel fill panel to be displayed
     @param positionsPanel positions panel to be displayed
     @param secondaryPanel secondary panel to be displayed
     */
    public ActivityView(IContentProvider contentProvider, JComponent orderPanel, JComponent logPanel, JComponent fillPanel,
            ActivityPanel positionsPanel, ActivityPanel secondaryPanel, AppAction[] buttonActions) {
        super(contentProvider, TAB_TITLE);

        // Tab order fixes the indices HelpAction relies on: 0 orders, 1 log, 2 fillPanel under the
        // portfolio title; attached panels come after these.
        add(TagConstants.ORDERS_TITLE.getTitle(), orderPanel);
        add(TagConstants.LOG_TITLE.getTitle(), logPanel);
        add(TagConstants.PORTFOLIO_TITLE.getTitle(), fillPanel);
        
        if (positionsPanel != null)
            positionsPanel.attach(this);
        if (secondaryPanel != null)
            secondaryPanel.attach(this);        
        
        // Caller actions come first; the configure and help buttons are always appended last, so
        // the border always has at least two actions.
        List allActions = new ArrayList();
        if (buttonActions != null && buttonActions.length > 0) {
            Collections.addAll(allActions, buttonActions);
        }
        allActions.add(new ShowConfigureMenuAction(this));
        allActions.add(new HelpAction(this));
        
        AppAction[] actions = (AppAction[]) allActions.toArray(new AppAction[0]);
        
        m_border = GroupedBorder.create(actions, false, false).setPadded(false);
        m_border.setOffset(new Point(0, 0));
        // The border is disabled and placed at a zero offset with no padding.
        m_border.setEnabled(false);
        this.setBorder(m_border);
    }

    /**
     * Must be called before the configure button is used, because ShowConfigureMenuAction shows
     * this menu without a null check.
     */
    public void setConfigureMenu(JPopupMenu popupMenu) {
        m_popupMenu = popupMenu;
    }

    static JPopupMenu getConfigureMenu(ActivityView view) {
        return view.m_popupMenu;
    }

    /** Stores the selected tab in the content of the window, under this pane's title. */
    public void scrapeSettings() {
        AbstractContent content = getContentProvider() != null ? getContentProvider().getContent() : null;
        if (content != null)
            content.put(getTitle(), Integer.valueOf(getSelectedIndex()));
    }

    /** Selects the tab stored by scrapeSettings, when there is one. */
    public void applySettings() {
        AbstractContent content = getContentProvider() != null ? getContentProvider().getContent() : null;
        Object saved = content != null ? content.get(getTitle()) : null;
        if (saved instanceof Integer && ((Integer) saved).intValue() < getTabCount())
            setSelectedIndex(((Integer) saved).intValue());
    }

    /** Lays out and repaints the panels after their content changed. */
    public void refresh() {
        revalidate();
        repaint();
    }

    /** Drops the panels, the border and the configure menu, when the owner is disposed. */
    public void release() {
        removeAll();
        setBorder(null);
        m_border = null;
        m_popupMenu = null;
    }
}
