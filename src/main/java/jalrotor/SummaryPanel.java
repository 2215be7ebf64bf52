package jalrotor;

import java.awt.Component;

public class SummaryPanel extends Component {
}
