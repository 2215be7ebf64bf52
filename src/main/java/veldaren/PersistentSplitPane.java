package veldaren;

import java.awt.Component;

public class PersistentSplitPane extends Component {
}
