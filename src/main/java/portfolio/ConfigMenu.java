package portfolio;

/** The toolbar a portfolio config action sits on (the summary panel's toolbar). */
public interface ConfigMenu {
}
