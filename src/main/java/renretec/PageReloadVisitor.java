package renretec;

public class PageReloadVisitor {
}
