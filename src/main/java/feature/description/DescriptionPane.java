package feature.description;

import javax.swing.JTextPane;

public class DescriptionPane extends JTextPane {
}
