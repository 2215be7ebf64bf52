package jfix;

public class FixDimensionRequest {
  /** The kinds of dimension request, with their code in tag 6712. */
  public static enum RequestType {
    GET(1), CREATE(2), DELETE(3), UPDATE(4);

    private final int code;

    RequestType(int code) {
      this.code = code;
    }

    public int fixTag() {
      return code;
    }
  }
}
