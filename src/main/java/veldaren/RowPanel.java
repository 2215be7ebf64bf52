package veldaren;

import java.awt.Component;

public class RowPanel extends Component {
}
