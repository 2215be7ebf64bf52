package jcolumn.graphic;

import java.awt.Component;

public class CylinderRenderer extends Component {
}
