package com.ib.chart.settings.gui;

import java.io.File;

/**
 * A row of the chart template dialog: one template file of the template folder.
 */
public class ItemAction {
	private final File file;

	public ItemAction(File file) {
		this.file = file;
	}

	public String getPath() {
		return file.getAbsolutePath();
	}

	/** The template's name: the file name without its extension. */
	public String getName() {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		return dot > 0 ? name.substring(0, dot) : name;
	}

	public String getFileName() {
		return file.getName();
	}

	/** The key of the template in the application's template store: its path. */
	public String getKey() {
		return getPath();
	}

	public boolean delete() {
		return file.delete();
	}
}
