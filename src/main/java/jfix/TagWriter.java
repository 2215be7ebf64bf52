/*
 * A request whose body is tag 6040 set to 82, followed by the given text in tag 6616.
 */
package jfix;

public class TagWriter extends FixRequest
{
  private final String text;

  public TagWriter(String text)
  {
    this.text = text;
  }

  @Override
  public void writeBody(StringBuffer buffer) {
    appendIntTag(buffer, 6040, 82);
    appendTag(buffer, 6616, this.text);
  }
}
