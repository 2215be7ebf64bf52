package obtator.trader.order.entry;

import java.awt.Component;

public class FormPanel extends Component {
}
