package veldaren;

import java.awt.Component;

public class ComboBox extends Component {
}
