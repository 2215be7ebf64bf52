package trader.common;

import javax.swing.border.Border;

public class GroupedBorder implements Border {
}
