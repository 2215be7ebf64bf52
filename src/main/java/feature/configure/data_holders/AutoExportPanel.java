package feature.configure.data_holders;

import feature.configure.panels.generic.ConfigRoot;

public class AutoExportPanel extends ConfigRoot {
}
