package jibtypes;

public class PageKind {
}
