package trader.common.tag;

import java.awt.Component;

public class TagCheckBox extends Component {
}
