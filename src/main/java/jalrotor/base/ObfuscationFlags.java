package jalrotor.base;

import belvalio.IContentProvider;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;
import javax.swing.border.Border;

import jhelp.HelpManager;

import ji18n.Language;

/**
 * A page of the account window: its settings, its titled view and the buttons of its toolbar.
 * Subclasses reset their data, and extend the settings and font hooks.
 */
public abstract class ObfuscationFlags extends JPanel {
    protected final IContentProvider contentProvider;
    protected PageView view;
    protected Border border = BorderFactory.createEmptyBorder(2, 4, 2, 4);

    public ObfuscationFlags(IContentProvider settings, Object owner) {
        this.contentProvider = settings;
        applyFont(getFont());
    }

    /**
     * Drops the page's data before the account is loaded again.
     */
    public abstract void onReset();

    /**
     * Saves what the page keeps in the settings; the base page keeps nothing.
     */
    public void scrapeSettings() {
    }

    /**
     * Applies the settings to the page; the base page has none.
     */
    public void applySettings() {
    }

    public void applyFont(Font font) {
    }

    public PageView getView() {
        return view;
    }

    protected void setToolbarComponents(Component[] components) {
        if (view != null) {
            view.setToolbarComponents(components);
        }
    }

    /**
     * A button that opens the help topic.
     */
    protected Component createHelpButton(final String topic) {
        JButton button = new JButton(Language.get("Help"));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                HelpManager.getInstance().setVisible(true);
                HelpManager.getInstance().showTopic(topic);
            }
        });
        return button;
    }

    /**
     * Tooltips of the account tables show while tooltips are on and the mouse is over them.
     */
    public static boolean isTooltipEnabled(MouseEvent e) {
        return e != null && ToolTipManager.sharedInstance().isEnabled();
    }

    /**
     * The settings key of a page or table shown for an account mode: the name and the mode, so
     * each mode keeps its own settings. No mode gives the name alone.
     */
    public static String buildKey(String name, Object format) {
        return format == null ? name : name + "." + format;
    }
}
