package jsecdef;

/** Chooses the security definitions a list keeps. */
public interface SecDefFilter {
    boolean accept(SecDef item);
}
