package trader.common.tag;

import java.awt.Component;

public class TagText extends Component {
}
