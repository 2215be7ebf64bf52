/*
 * Loads a chart window setting from a file. It first opens the file as a Java serialization
 * stream, but only to detect and log stored classes; no object is ever accepted from it. It then
 * falls back to XML, read either as a full ChartWindowSetting or as one TwsChartSettings wrapped
 * into one. On success the path is recorded on the client, and failures return null.
 */
package chart.settings;

import solleza.indicator.ArIndicatorDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;

import jclient.AppContext;

import ji18n.Language;

import belvalio.chart.ChartWindowSetting;
import belvalio.chart.SettingException;
import belvalio.chart.TwsChartSettings;

import jutils.StringUtils;

import jxmlable.XmlParser;

public class ChartSettingLoader {

	public static ChartWindowSetting loadSetting(AppContext client, String fileName,
			ArIndicatorDescriptor desc, boolean updateFile) throws SettingException {
		ChartWindowSetting def = null;
		ChartWindowSetting setting = null;
		File file = new File( fileName);
		if (file.exists()) {
			do {
				try {
					ObjectInputStream stream = new ObjectInputStream(
							new FileInputStream(file));
					// A one-element array lets the lambda record the first class it sees, since a
					// lambda may only capture effectively final locals.
					final Class<?>[] streamClass = new Class<?>[1];
					// The filter rejects every class descriptor, so readObject builds nothing and
					// throws InvalidClassException instead.
					stream.setObjectInputFilter(info -> {
						if (info.serialClass() != null) {
							if (streamClass[0] == null)
								streamClass[0] = info.serialClass();
							return ObjectInputFilter.Status.REJECTED;
						}
						return ObjectInputFilter.Status.UNDECIDED;
					});
					Object streamObject;
					try {
						streamObject = stream.readObject();
					} catch (InvalidClassException ice) {
						if (streamClass[0] == null)
							throw ice;
						StringUtils.logError(streamClass[0] + " no longer supported.");
						// The break leaves the do-while and skips the XML fallback, so def stays
						// null and null is returned.
						break;
					} finally {
						stream.close();
					}
					if (streamObject == null) {
						StringUtils.logError("empty incoming data.");
						break;
					}
					StringUtils.logError(streamObject.getClass() + " no longer supported.");
				} catch (Exception javaError) {
					def = new ChartWindowSetting();
					TwsChartSettings settings = new TwsChartSettings();
					try {
						FileInputStream stream = new FileInputStream(fileName);
						try {
							XmlParser.parse( def, stream);
							// A file that parses but holds no entries is read again from a fresh
							// stream as a single chart's settings and wrapped as the only entry.
							if (def.getEntries().size() == 0) {
								stream.close();
								stream = new FileInputStream(fileName);
								XmlParser.parse( settings, stream);
								def.addChart( settings);
							}
						} finally {
							stream.close();
						}
					} catch (Exception xmlError) {
						try {
							FileInputStream stream = new FileInputStream(fileName);
							try {
								XmlParser.parse( settings, stream);
								def.addChart( settings);
							} finally {
								stream.close();
							}
						} catch (Exception chartError) {
							StringUtils.logException("Failed to read java file "
									+ file.getName(), javaError);
							StringUtils.logException("Failed to read xml file "
									+ file.getName(), xmlError);
							StringUtils.showError(AppContext.getMainFrame(),
									Language.translate( "Failed_To_Read_Def_File")
											+ " " + file.getName());
							def = null;
						}
					}
				}
			} while (false);
			if (def != null) {
				// The path is stored only when a client with a session exists. The file name goes
				// into the setting only in that case, and only if updateFile is set.
				if (client != null) {
					if (client.getSession() != null) {
					client.setDefinitionFile(fileName);
					if (updateFile)
						def.setFileName( fileName);
					}
				}
				setting = def;
			}
		} else {
			StringUtils.showError(AppContext.getMainFrame(), file
					.getName()
					+ " " + Language.translate( "Def_File_Not_Exists"));
		}
		return setting;
	}
}
