package feature.configure.data_holders;

import javax.swing.JComponent;

public class DataHolderPanel extends JComponent {
}
