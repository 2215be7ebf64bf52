package feature.fx;

import java.util.ArrayList;

/** The cells of an FX window, in order. */
public class ArCellLoader extends ArrayList
{
  private static final long serialVersionUID = 1L;
}
