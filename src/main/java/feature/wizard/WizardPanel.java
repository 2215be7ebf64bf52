package feature.wizard;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * A wizard: its title and the body panel its pages are laid out in.
 */
public class WizardPanel extends JPanel {
    private final String title;
    private final JPanel bodyPanel = new JPanel();

    public WizardPanel(Object title) {
        super(new BorderLayout());
        this.title = title == null ? "" : title.toString();
        add(bodyPanel, BorderLayout.CENTER);
    }

    public String getTitle() {
        return title;
    }

    public JPanel getBodyPanel() {
        return bodyPanel;
    }
}
