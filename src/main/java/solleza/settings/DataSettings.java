package solleza.settings;

/**
 * Settings of the data behind a chart; the bar size limit, when set, is the shortest bar size the
 * data allows.
 */
public class DataSettings
{
  private String barSizeLimit;
  /** The kind of data asked for where nothing else names one; trades unless set. */
  private DataType dataType = DataType.TRADES;

  public String getBarSizeLimit()
  {
    return barSizeLimit;
  }

  public DataType getDataType()
  {
    return dataType;
  }

  public void setDataType(DataType dataType)
  {
    this.dataType = dataType;
  }
}
