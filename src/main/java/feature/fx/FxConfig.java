package feature.fx;

import jclient.ClientApp;

/** The saved settings of the FX window, bound to the application that uses them. */
public class FxConfig
{
  private transient ClientApp dataSource;

  public void attachDataSource(ClientApp app)
  {
    dataSource = app;
  }
}
