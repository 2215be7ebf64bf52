package feature.blotter;

public class ChainTableHolder {
  public ChainTableHolder(BlotterCore blotter, Object arg1) {
  }
}
