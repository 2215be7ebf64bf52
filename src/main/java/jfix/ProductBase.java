package jfix;

public class ProductBase {
  public ProductBase(Object arg0) {
  }
}
