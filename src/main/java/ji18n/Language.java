package ji18n;

public class Language {
}
