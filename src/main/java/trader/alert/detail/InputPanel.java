package trader.alert.detail;

import java.awt.Component;

public class InputPanel extends Component {
}
