package solleza.data;

import solleza.update.Identifiable;

public class HighLowDataSeries implements Identifiable
{
}
