package jcolumn.graphic;

import java.awt.Component;

public class PercentBarRenderer extends Component {
}
