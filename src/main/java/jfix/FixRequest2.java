package jfix;

public class FixRequest2 {
  public FixRequest2(Object arg0) {
  }
}
