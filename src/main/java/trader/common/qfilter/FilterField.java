package trader.common.qfilter;

import java.awt.Component;

public class FilterField extends Component {
}
