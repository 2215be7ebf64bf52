package rallero;

import jclient.Instrument;

public class TickTarget extends jsecdef.SecurityDefinition
{
}
