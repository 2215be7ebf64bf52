package trader.common.tag;

import javax.swing.JComponent;

public class TagComponent extends JComponent {
}
