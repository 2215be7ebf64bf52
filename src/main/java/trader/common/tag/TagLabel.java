package trader.common.tag;

import java.awt.Component;

public class TagLabel extends Component {
}
