package obtator.ji18n;

public class I18nSupport {
}
