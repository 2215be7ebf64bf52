package feature.fx.cell;

import java.awt.Component;

public class FxCell extends Component
{
}
