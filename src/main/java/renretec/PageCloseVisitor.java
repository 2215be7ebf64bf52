package renretec;

public class PageCloseVisitor {
}
