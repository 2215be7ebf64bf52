package jcolumn;

import java.awt.Component;

public class PriceTextRenderer extends Component {
}
