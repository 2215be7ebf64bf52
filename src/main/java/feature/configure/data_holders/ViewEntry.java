package feature.configure.data_holders;

import javax.swing.JPanel;

/**
 * An entry of the view that shows a colour as its background.
 */
public class ViewEntry extends JPanel {
}
