package trader.order.confirm;

import java.awt.Component;

public class SummaryPanel extends Component {
}
