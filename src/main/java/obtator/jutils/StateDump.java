package obtator.jutils;

/** The state dumps of the diagnostics: a map written to a log, as DumpUtils writes it. */
public class StateDump extends DumpUtils {
}
