package obtator.ji18n;

public class LocaleSettings {
}
