package trader.order.entry;

import java.awt.Component;

public class FieldLabel extends Component
{
}
