/*
 * Supplies the DefaultContent stored under the Configuration child of the application settings,
 * looking it up again on each getContent call.
 */
package feature.configure;

import jclient.AppContext;

import belvalio.AbstractContent;
import belvalio.DefaultContent;
import belvalio.IContentProvider;

class ConfigurationContentProvider
  implements IContentProvider
{
  ConfigurationContentProvider(AppContext context) {
    this.context = context;
  }
  final AppContext context;
  
  public AbstractContent getContent() {
    return this.context.getSettings().getChild("Configuration").get(DefaultContent.class);
  }
}
