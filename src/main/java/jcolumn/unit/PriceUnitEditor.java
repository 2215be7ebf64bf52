package jcolumn.unit;

import java.awt.Component;

public class PriceUnitEditor extends Component {
}
