package com.ib.nia.omed;

import com.ib.nia.env.Environment;
import com.ib.nia.env.ReferenceDataProvider;
import com.ib.nia.omed.model.control.PathSettings;

/**
 * How the model navigator is joined to its host: the adapter that provides reference data and
 * the settings of the models' folder.
 */
public class ModelNavConfig {
    private static final ModelNavConfig INSTANCE = new ModelNavConfig();

    private ReferenceDataProvider adapter;
    private PathSettings pathSettings;

    public static ModelNavConfig getInstance() {
        return INSTANCE;
    }

    public void setAdapter(ReferenceDataProvider adapter) {
        this.adapter = adapter;
    }

    public ReferenceDataProvider getAdapter() {
        return adapter;
    }

    public void setPathSettings(PathSettings pathSettings) {
        this.pathSettings = pathSettings;
    }

    public Environment.Settings getEnvironmentSettings() {
        return new Environment.Settings(adapter, pathSettings == null ? null : pathSettings.getPath());
    }
}
