package feature.configure.data_holders.layout;

import java.awt.Component;

public class LayoutManagerPanel extends Component {
}
