package veldaren;

import java.awt.Component;

public class JtsSplitPane extends Component {
}
