package trader.common.document;

import java.awt.Component;

public class IntegerField extends Component {
}
