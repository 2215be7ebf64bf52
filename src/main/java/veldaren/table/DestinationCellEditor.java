package veldaren.table;

import java.awt.Component;

public class DestinationCellEditor extends Component {
}
