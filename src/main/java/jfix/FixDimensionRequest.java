package jfix;

public class FixDimensionRequest {
  public static enum RequestType {
  }
}
