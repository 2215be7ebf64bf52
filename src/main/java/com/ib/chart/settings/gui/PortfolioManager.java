package com.ib.chart.settings.gui;

import com.ib.chart.ChartWindow;

import java.io.File;
import java.util.Iterator;

import jclient.AppContext;

import chart.settings.ChartSettingLoader;
import chart.settings.ChartWindowLauncher;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.SettingException;
import belvalio.chart.TwsChartSettings;

import jutils.StringUtils;

/**
 * The templates of the chart template dialog: a template file read as chart settings opens in a
 * chart window of its own, or its charts go into the dialog's chart window.
 */
public class PortfolioManager {
    private final AppContext app;
    private final ChartWindow window;
    private final ChartTemplateDialog dialog;

    public PortfolioManager(AppContext app, ChartWindow window, ChartTemplateDialog dialog) {
        this.app = app;
        this.window = window;
        this.dialog = dialog;
    }

    /** Opens the template at the path in a new chart window; with keepFile the window saves back to it. False when it cannot be read. */
    public boolean selectTemplate(String path, boolean keepFile) {
        ChartWindowSetting setting = read(path, keepFile);
        if (setting == null) {
            return false;
        }
        ChartWindow opened = ChartWindowLauncher.createChartWindow(setting);
        if (opened == null) {
            return false;
        }
        opened.display();
        opened.applyLayout(opened.getSavedLayout());
        return true;
    }

    /** Adds the charts of the template of that name, in the dialog's folder, to the dialog's chart window. */
    public boolean loadTemplate(String name, boolean keepFile) {
        File folder = new File(ChartTemplateDialog.getFolderOf(dialog));
        File[] files = folder.listFiles(new ChartFileFilter(dialog));
        for (int i = 0; files != null && i < files.length; i++) {
            if (new ItemAction(files[i]).getName().equals(name)) {
                ChartWindowSetting setting = read(files[i].getPath(), keepFile);
                if (setting == null) {
                    return false;
                }
                for (Iterator it = setting.getCharts().iterator(); it.hasNext();) {
                    window.applySettings((TwsChartSettings) it.next());
                }
                return true;
            }
        }
        return false;
    }

    private ChartWindowSetting read(String path, boolean keepFile) {
        try {
            return ChartSettingLoader.loadSetting(app, path, null, keepFile);
        } catch (SettingException e) {
            StringUtils.logException("Failed to read chart template " + path, e);
            return null;
        }
    }
}
