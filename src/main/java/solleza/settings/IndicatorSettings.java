package solleza.settings;

import solleza.freechartbridge.BridgeSeries;

public class IndicatorSettings extends BridgeSeries
{
}
