package feature.diagnostics.book;

public class BookPage {
}
