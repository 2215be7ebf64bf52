/*
 * A button with the help icon and tooltip. A click either opens a HelpLink's topic or goes to a
 * listener given instead.
 */
package trader.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import trader.common.tag.TagConstants;

/**
 * Title button that opens a help topic, or hands the click to a listener of its own.
 */
public class HelpButton extends JButton {
    private final HelpLink link;

    /**
     * Each click calls showHelp on the link given here, through the anonymous listener that
     * captures it.
     */
    public HelpButton(final HelpLink link) {
        super(IconRegistry.HELP.getIcon());
        this.link = link;
        setToolTipText(TagConstants.HELP.getText());
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                link.showHelp();
            }
        });
    }

    public HelpButton(ActionListener listener) {
        super(IconRegistry.HELP.getIcon());
        // With this constructor there is no link, so getLink returns null.
        this.link = null;
        setToolTipText(TagConstants.HELP.getText());
        addActionListener(listener);
    }

    public HelpLink getLink() {
        return link;
    }
}
