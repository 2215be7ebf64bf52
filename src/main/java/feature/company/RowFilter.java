package feature.company;

/** Decides which rows a company table shows. */
public interface RowFilter {
	boolean matches(ViewEntry entry);
}
