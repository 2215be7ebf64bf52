package lannovio;

public class BookView {
}
