package veldaren;

import java.awt.Component;

public class SplitContainer extends Component {
}
