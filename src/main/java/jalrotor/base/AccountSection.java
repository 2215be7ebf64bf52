package jalrotor.base;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A titled section of an account section panel: a title row (the title and an optional component
 * beside it) above the section's content.
 */
public class AccountSection extends JPanel {
    private final JPanel body = new JPanel(new BorderLayout());

    public AccountSection(AccountSectionPanel owner, String name, String title, Component header, Component content) {
        super(new BorderLayout());
        setName(name);
        JPanel titleRow = new JPanel(new BorderLayout());
        titleRow.add(new JLabel(title), BorderLayout.WEST);
        if (header != null) {
            titleRow.add(header, BorderLayout.EAST);
        }
        add(titleRow, BorderLayout.NORTH);
        body.add(content, BorderLayout.CENTER);
        add(body, BorderLayout.CENTER);
    }

    /** The space, in pixels, kept around the section's content. */
    public void setInset(int inset) {
        body.setBorder(BorderFactory.createEmptyBorder(inset, inset, inset, inset));
    }
}
