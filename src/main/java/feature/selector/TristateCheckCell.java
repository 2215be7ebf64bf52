package feature.selector;

import java.awt.Component;

public class TristateCheckCell extends Component {
}
