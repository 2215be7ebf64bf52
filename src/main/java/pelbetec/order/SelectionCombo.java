package pelbetec.order;

import java.awt.Component;

public class SelectionCombo extends Component {
}
