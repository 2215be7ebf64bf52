package scanner;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextPane;
import javax.swing.RootPaneContainer;

import feature.ui.popup.Popup;

/**
 * The information popup of a scanner page: its information text over the page's window, at an
 * offset from the criteria panel (TipPopup takes the same window, anchor, content, offset, flag and
 * width). The content gets an empty margin of the given width; the
 * profile listener updates the text while the popup shows, and a press on it takes it away.
 */
public class ScannerPopup extends Popup
{
    private final ScannerTab owner;
    private final JComponent content;

    public ScannerPopup(ScannerTab owner, RootPaneContainer window, Component anchor, JComponent content, Point offset,
        boolean flag, int margin, ProfileListener listener)
    {
        super(window, anchor, content, offset);
        this.owner = owner;
        this.content = content;
        content.setBorder(BorderFactory.createEmptyBorder(margin, margin, margin, margin));
        listener.setPopup(this);
        content.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                hidePopup();
            }
        });
    }

    /** Shows the page's current information text. */
    public void update()
    {
        if (content instanceof JTextPane)
        {
            ((JTextPane) content).setText(owner.getInformationText());
        }
    }
}
