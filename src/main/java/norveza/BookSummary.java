package norveza;

public class BookSummary {
}
