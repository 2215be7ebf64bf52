package jfix;

import jclient.AppContext;

import jutils.StringUtils;

/**
 * Issued to request financial dimensions.
 */
public class DimensionRequest extends DimensionMessage {
  private final FixDimensionRequest.RequestType requestType;
  private final String account;
  private final String fieldNames;
  private final String fieldValues;

  private static final AppContext service() {
    return AppContext.getInstance();
  }

  /**
   * Constructs a dimension request.
   * @param requestType kind of request
   * @param account account
   * @param fieldNames field names
   * @param fieldValues field values
   */
  private DimensionRequest(FixDimensionRequest.RequestType requestType, String account,
      String fieldNames, String fieldValues) {
    this.requestType = requestType;
    this.account = account;
    this.fieldNames = fieldNames;
    this.fieldValues = fieldValues;
  }

  /** {@inheritDoc} */
  @Override
  public void write(StringBuffer buf) {
    // Without an account the message body stays empty and no fields are written at all.
    if (StringUtils.isEmpty(account))
      return;
    writeTagValue(buf, 6040, 91);
    writeTagValue(buf, 1, account);
    writeTagValue(buf, 6712, requestType.fixTag());
    // GET sends no field names, while CREATE, UPDATE and DELETE all send them.
    if (requestType != FixDimensionRequest.RequestType.GET)
      writeTagValue(buf, 6700, fieldNames);

    // Field values go only with CREATE and UPDATE, so DELETE carries names alone.
    if (requestType == FixDimensionRequest.RequestType.CREATE) {
      writeTagValue(buf, 6747, fieldValues);
      return;
    }

    if (requestType != FixDimensionRequest.RequestType.UPDATE)
      return;
    writeTagValue(buf, 6747, fieldValues);
  }

  /**
   * Requests financial dimension values.
   * @param account account
   * @return true if the request was submitted
   */
  public static boolean requestGet(String account) {
    return service().submit(new DimensionRequest(
      FixDimensionRequest.RequestType.GET, account, null, null));
  }

  /**
   * Requests creation of a new financial dimension value.
   * @param account account
   * @param fieldNames field names
   * @param fieldValues field values
   * @return true if the request was submitted
   */
  public static boolean requestCreate(String account, String fieldNames,
      String fieldValues) {
    return service().submit(new DimensionRequest(
      FixDimensionRequest.RequestType.CREATE, account, fieldNames, fieldValues));
  }

  /**
   * Requests modification of a financial dimension value.
   * @param account account
   * @param fieldNames field names
   * @param fieldValues field values
   * @return true if the request was submitted
   */
  public static boolean requestUpdate(String account, String fieldNames,
      String fieldValues) {
    return service().submit(new DimensionRequest(
      FixDimensionRequest.RequestType.UPDATE, account, fieldNames, fieldValues));
  }

  /**
   * Requests deletion of a financial dimension value.
   * @param account account
   * @param fieldNames field names
   * @return true if the request was submitted
   */
  public static boolean requestDelete(String account,
      String fieldNames) {
    return service().submit(new DimensionRequest(
      FixDimensionRequest.RequestType.DELETE, account, fieldNames, null));
  }
}
