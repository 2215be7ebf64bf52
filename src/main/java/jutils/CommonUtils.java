package jutils;

import java.awt.Component;

import ji18n.Language;

/** Comparisons and error reports, as some panels name them. */
public class CommonUtils {
    /** Equal values; two nulls are equal. */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Shows the error of the language key "error_" + key; the parent places the dialog when it
     * is a component.
     */
    public static void reportError(Object parent, String key) {
        StringUtils.showError(parent instanceof Component ? (Component) parent : null, Language.get("error_" + key));
    }
}
