package feature.fx;

import belvalio.FxContent;

import jclient.ClientApp;

/** The saved settings of the FX window, bound to the application that uses them. */
public class FxConfig
{
  private transient ClientApp dataSource;

  public void attachDataSource(ClientApp app)
  {
    dataSource = app;
  }

  private FxContent fxContent;

  /** The FX content read back with the settings; null while none is kept. */
  public FxContent getFxContent()
  {
    return fxContent;
  }
}
