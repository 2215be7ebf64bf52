/*
 * Builds the API options panel by adding ConfigItem rows in a fixed order, each gated on root
 * state read through getRoot(): API enablement, TWS mode, advanced mode, locale and feature flags.
 * A single boolean carries each gate from one section to the next. When PanelFlags.mode is not 0,
 * every mode-0 section is skipped, so the panel gets just the integer-choice row, shown if the API
 * is enabled, and the choice-integer row.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigPanel2;
import feature.configure.panels.generic.ConfigPanelBase;
import feature.selector.FeatureCatalog;
import belvalio.ApiSettings;
import jutils.StringUtils;
import trader.common.tag.TagConstants;
import obtator.ji18n.LocaleSettings;

/**
 * The panel of options for the API connection
 */
public class ApiConfigPanel extends ConfigPanel2 {

  @SuppressWarnings("synthetic-access")
  public ApiConfigPanel()
  {
    final int mode = PanelFlags.mode;
    // The condition is reused for each section; each section reassigns it just before the
    // next section tests it.
    boolean condition = getRoot().isApiEnabled();
    if (mode == 0)
    {
      // ConnectionOption is offered only while the API is not enabled.
      if (!condition) {
        addItem(new ConnectionOption( this, "Configuration_Property0"));
      }
      condition = StringUtils.isTwsMode();
    }
    if (mode == 0)
    {
      if (condition) {
        addItem(new HoverOption( this, "Configuration_Property1"));
      }
      condition = getRoot().isAdvancedMode();
    }
    if (mode == 0)
    {
      if (condition)
      {
        addItem(new MenuOption( this, "Configuration_Property2"));
      }
      // Added in mode 0 whatever the advanced-mode result.
      addItem(new FxPositionsOption( this, "Include_FX_positions_api_Txt"));
      condition = getRoot().isAdvancedMode();
    }
    if (mode == 0)
    {
      if (condition)
      {
        addItem(new ContinuousUpdateOption( this, "Include_Continuous_Update_api_Txt"));
        addItem(new BypassPrecautionsOption( this,"Bypass_Order_Precautions_for_API_Orders"));
        addItem(new BypassBondWarningOption( this,"Bypass_Bond_warning_for_API_Orders"));
      }
      condition = LocaleSettings.isEnglish();
    }

    if (mode == 0)
    {
      // The English-messages row is shown only when LocaleSettings reports a non-English locale.
      if (!condition)
      {
        addItem(new EnglishMessagesOption( this,"Send_API_messages_in_English"));
      }
      addItem(new ApiPropertyOption4( this,"Configuration_Property4"));
      condition = getRoot().isAdvancedMode();
    }
    outer:
    {
      if (mode == 0)
      {
        items:
        {
          if (condition)
          {
            addItem(new ApiFlagOption( this,TagConstants.API_FLAG_LABEL.getText()));
            final String LARGESIZE ="LARGESIZE";
            // The LARGESIZE preference decides whether the speed-over-price row can appear; its
            // string value is handed on to ManagedFlagItem.
            String propval = getRoot().getPrefs().getProperty(",", LARGESIZE);
            if (mode != 0)
              break items;
            // Example: in advanced mode with the preference unset (null), the managed-flag row is
            // skipped even if AcceptLargeSize is enabled.
            if (propval != null)
            {
              condition = getRoot().getFeatures().isEnabled(FeatureCatalog.AcceptLargeSize);
              if (mode != 0)
                break outer;
              if (condition)
              {
                addItem(new ManagedFlagItem( this,"Prefer_Speed_Over_Price_For_API", propval));
              }
            }
          }
          // These three rows are added in mode 0 whether or not advanced mode is on.
          addItem(new ManagedToggleItem( this,TagConstants.MANAGED_TOGGLE_LABEL.getText()));
          addItem(new ManagedOptionItem( this,TagConstants.MANAGED_OPTION_LABEL.getText()));
          addItem(new ChoiceItem( this,"Logging_Level",null,EnumChoice.LOGGING_LEVELS));
        }
        if (mode != 0)
          return;
        condition = getRoot().isAdvancedMode();
      }
    }
    // In mode 0 this tests advanced mode; in other modes it still holds the isApiEnabled result
    // from the start.
    if (condition)
      addItem(new IntegerChoiceItem( this,TagConstants.INTEGER_CHOICE_LABEL.getText(),TagConstants.INTEGER_CHOICE_TAG));
    addItem(new ChoiceIntegerItem( this,TagConstants.CHOICE_INTEGER_LABEL.getText(),TagConstants.UNIT_TAG,TagConstants.CHOICE_INTEGER_TAG));
  }

  /**
   * Shortcut used by item classes such as ApiFlagOption to reach the root's API settings.
   */
  public static ApiSettings getApiSettings() {
    return ConfigPanelBase.getRoot().getSettings().getApiSettings();
  }

}
