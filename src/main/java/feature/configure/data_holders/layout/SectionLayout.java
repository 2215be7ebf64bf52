package feature.configure.data_holders.layout;

import javax.swing.JComponent;

public class SectionLayout extends JComponent {
}
