package obtator.ji18n;

/** Whether the program runs in a language other than its default one. */
public class I18nSupport {
    public static boolean isLocalized() {
        return !LocaleUtil.isDefaultLocale();
    }
}
