package jtoolbar;

import java.awt.Component;
import trader.action.TraderAction;

public class LogicChangeListener extends Component {
	public LogicChangeListener(TraderAction logic, Object arg1, Object arg2) {
	}
}
