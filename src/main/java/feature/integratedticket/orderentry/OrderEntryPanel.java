package feature.integratedticket.orderentry;

import java.awt.Component;

public class OrderEntryPanel extends Component {
}
