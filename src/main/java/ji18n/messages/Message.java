package ji18n.messages;

/**
 * A message shown to the user: a title, a body with an optional detail and footer, known by its
 * key.
 */
public interface Message {
    String getKey();

    String getTitle();

    String getBody();

    String getFooter();

    String getDetail();

    /** The title and body as HTML for display. */
    String getFormattedText();
}
