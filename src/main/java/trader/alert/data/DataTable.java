package trader.alert.data;

import javax.swing.JComponent;

public class DataTable extends JComponent {
}
