/*
 * Adds nothing to DataTag; the id and default flag pass straight through.
 */
package solleza.settings;

public class AccessTag extends DataTag
{
  public AccessTag(String id, boolean isDefault)
  {
    super(id, isDefault);
  }
}
