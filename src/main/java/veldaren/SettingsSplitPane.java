package veldaren;

import java.awt.Component;

public class SettingsSplitPane extends Component {
}
