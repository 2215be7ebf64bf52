package jfix;

/** A request that carries its own request id (tag 320) and a summary for the log. */
public class FixRequest2 extends FixRequest {
  protected final String requestId;
  private String summary;

  public FixRequest2(String requestId) {
    this.requestId = requestId;
  }

  public String getRequestId() {
    return requestId;
  }

  public String getSummary() {
    return summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  /** Writes the request id; subclasses call it before their own fields. */
  protected void appendHeader(StringBuffer sb) {
    appendField(sb, 320, requestId);
  }

  /** Called before the request goes out; the requests that log what they send override it. */
  public void logSending() {
  }
}
