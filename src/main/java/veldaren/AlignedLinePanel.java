package veldaren;

import java.awt.Component;

public class AlignedLinePanel extends Component {
}
