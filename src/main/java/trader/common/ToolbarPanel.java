package trader.common;

import java.awt.Component;

public class ToolbarPanel extends Component {
}
