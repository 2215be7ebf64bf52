/*
 * Lets the user choose the WhatToShow value for a chart template. It loads the value from the
 * template provider's settings, or from the window config when useDefault is set, and always saves
 * into the provider's settings. Each selection change is reported to the owning dialog.
 */
package com.ib.chart.settings.gui;

import solleza.settings.WhatToShow;

import chart.settings.ChartWindowConfig;

import veldaren.ValueComboBox;

class ChartTemplateComboBox extends ValueComboBox {
    private final boolean useDefault;
    private final TemplateProvider provider;
    private final ChartWindowConfig config;
    final ChartSettingsDialog owner;

    ChartTemplateComboBox(ChartSettingsDialog owner, boolean useDefault, TemplateProvider provider, ChartWindowConfig config) {
        this.owner = owner;
        this.useDefault = useDefault;
        this.provider = provider;
        this.config = config;
        this.addActionListener(new WhatToShowActionListener(this));
    }

    public void loadSelection() {
        WhatToShow value;
        // When Easing.flag is zero, useDefault picks the source; otherwise the value comes from
        // the config.
        if (Easing.flag == 0 && !this.useDefault) {
            value = this.provider.getSettings().getWhatToShow();
        } else {
            value = this.config.getWhatToShow();
        }

        this.setSelectedItem(value);
    }

    public void saveSelection() {
        // Writes to the provider even when loadSelection read from the config, so saving copies
        // the config value into the template.
        this.provider.getSettings().setWhatToShow((WhatToShow) this.getSelectedValue());
    }
}
