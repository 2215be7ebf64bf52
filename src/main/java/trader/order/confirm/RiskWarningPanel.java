package trader.order.confirm;

import java.awt.Component;

public class RiskWarningPanel extends Component {
}
