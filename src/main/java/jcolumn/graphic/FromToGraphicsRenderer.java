package jcolumn.graphic;

import java.awt.Component;

public class FromToGraphicsRenderer extends Component {
}
