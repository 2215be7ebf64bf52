package obtator.ji18n;

/** Font choices that follow the language in use. */
public class LocaleSettings {
    /** True when the language needs the system's own fonts rather than the default Latin ones. */
    public static boolean usesLocalFonts() {
        return LocaleUtil.isChineseLanguage();
    }

    public static boolean isEnglish() {
        return "en".equals(LocaleUtil.getLocale().getLanguage());
    }
}
