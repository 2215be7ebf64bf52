/*
 * Loads the JFreeChart chart and plot localization bundles for the default locale through a
 * FilteringClassLoader built from a fixed list of bundle paths. The static initializer of
 * ChartModuleHooks calls it once.
 */
package com.ib.chart;

import java.util.Locale;
import java.util.ResourceBundle;

import jutils.StringUtils;

import obtator.ji18n.FilteringClassLoader;

/**
 * Preloads the JFreeChart localization bundles.
 */
public class LocalizationLoader {

	public static void load() {
		// Any exception, including MissingResourceException for an absent bundle, is logged and
		// swallowed, so initialization of the calling class goes on.
		try {
			ClassLoader loader = FilteringClassLoader.createFilteredDefault(localizationBundles);
			Locale locale = Locale.getDefault();

			// For a French default locale, getBundle looks for the _fr variant and falls back to
			// the base bundle.
			ResourceBundle.getBundle("org.jfree.chart.LocalizationBundle", locale, loader);
			ResourceBundle.getBundle("org.jfree.chart.plot.LocalizationBundle", locale, loader);
		} catch (Exception ex) {
			StringUtils.logException(ex);
		}
	}

	/**
	 * These are the properties paths handed to the filtering loader: base, fr, pt_PT and ru
	 * variants for three packages. The load method requests only the chart and plot bundles, not
	 * the ui one.
	 */
	private final static String[] localizationBundles = new String[] {
    	"org/jfree/chart/LocalizationBundle.properties",
    	"org/jfree/chart/LocalizationBundle_fr.properties",
    	"org/jfree/chart/LocalizationBundle_pt_PT.properties",
    	"org/jfree/chart/LocalizationBundle_ru.properties",
    	
    	"org/jfree/chart/plot/LocalizationBundle.properties",
    	"org/jfree/chart/plot/LocalizationBundle_fr.properties",
    	"org/jfree/chart/plot/LocalizationBundle_pt_PT.properties",
    	"org/jfree/chart/plot/LocalizationBundle_ru.properties",
    	
    	"org/jfree/chart/ui/LocalizationBundle.properties",
    	"org/jfree/chart/ui/LocalizationBundle_fr.properties",
    	"org/jfree/chart/ui/LocalizationBundle_pt_PT.properties",
    	"org/jfree/chart/ui/LocalizationBundle_ru.properties",
	};

}
