package portfolio;

import java.awt.Component;

public class FundamentalsView extends Component {
}
