/*
 * A Hashtable keyed by String that tells the jxmlable MapOfXmlables handling which configuration
 * and content classes its values may be, through getKeyType and getSupportedClasses.
 */
package belvalio;

import java.util.Hashtable;

import jxmlable.MapOfXmlables;

class ExtendedConfigurationMap extends Hashtable implements MapOfXmlables {

    /**
     * getSupportedClasses hands out this array itself rather than a copy, so every caller shares
     * the same instance.
     */
    private static final Class[] ALL_SUPPORTED_CLASSES = {
            TableConfiguration.class,
            SplitConfiguration.class,
            SliderConfiguration.class,
            CheckBoxConfiguration.class,
            TabPaneConfiguration.class,
            DeepBookContent.class,
            OptionTraderContent.class,
            ClickTraderContent.class,
            InternalFrameConfiguration.class,
            FoldingPanelConfiguration.class,
            ExpandableTableConfiguration.class,
            SortableTableConfiguration.class,

            FundamentalsContent.class,
    };

    public Class getKeyType() {
        return String.class;
    }

    public Class[] getSupportedClasses() {
        return ALL_SUPPORTED_CLASSES;
    }
}
