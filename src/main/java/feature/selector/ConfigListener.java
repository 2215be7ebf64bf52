package feature.selector;

/**
 * The column feature gates' subscription to the session's Configuration key.
 */
public class ConfigListener extends jclient.Subscriber {
	final FeatureLayoutRegistry owner;

	ConfigListener(FeatureLayoutRegistry owner) {
		this.owner = owner;
	}
}
