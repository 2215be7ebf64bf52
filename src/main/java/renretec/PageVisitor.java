package renretec;

public interface PageVisitor {
}
