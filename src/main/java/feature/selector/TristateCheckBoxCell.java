package feature.selector;

import java.awt.Component;

public class TristateCheckBoxCell extends Component {
}
