/*
 * Holds the login settings, general settings and properties given at construction, for code that
 * needs all three together. The getters return the same references passed to the constructor. No
 * method reassigns them afterwards.
 */
package jclient;

import java.util.Properties;

import obtator.jclient.login.DefaultLoginSettings;
import obtator.belvalio.JtsSettings;

public class LaunchContext {
   // attributes
   private DefaultLoginSettings loginConfig;
   private JtsSettings settingConfig;
   private Properties properties;
   
   /**
    * @return Returns the loginConfig.
    */
   public DefaultLoginSettings getLoginSettings() {
      return loginConfig;
   }
   /**
    * @return Returns the settingConfig.
    */
   public JtsSettings getSettings() {
      return settingConfig;
   }
   /**
    * @return Returns the properties.
    */
   public Properties getProperties() {
      return properties;
   }
   
   public LaunchContext(DefaultLoginSettings loginSettings, JtsSettings settings, Properties props) {
      this.loginConfig = loginSettings;
      this.settingConfig = settings;
      this.properties = props;
   }
}
