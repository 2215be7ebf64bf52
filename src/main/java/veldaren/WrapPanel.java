package veldaren;

import java.awt.Component;

public class WrapPanel extends Component {
}
