package feature.inline;

public class InlinePanel {
}
