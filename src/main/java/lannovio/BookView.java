package lannovio;

/** The depth book shown in a window: the fundamentals window hands its book panel out as this view. */
public interface BookView {
}
