package jclient;

import javax.swing.JLabel;
import javax.swing.UIManager;

public interface HeaderLabelProvider {

    /** One label in the table header's font, for measuring header texts. */
    HeaderLabelProvider DEFAULT = new HeaderLabelProvider() {
        private final JLabel label = new JLabel();

        public JLabel getLabel() {
            label.setFont(UIManager.getFont("TableHeader.font"));
            return label;
        }
    };

    JLabel getLabel();
}
