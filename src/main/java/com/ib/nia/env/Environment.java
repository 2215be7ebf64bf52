/*
 * Holds one process-wide instance carrying the reference data provider, the distribution provider
 * and the model folder path. configure copies the provider and path from a Settings object and
 * leaves the distribution provider as it was; that one changes only through
 * setDistributionProvider, so either call can come first. Every accessor is synchronized on the
 * instance, so a reader on another thread sees the latest value written.
 */
package com.ib.nia.env;

/**
 * What the NIA service works with: the provider of reference data, the provider of price
 * distributions, and the folder the models are kept in.
 */
public class Environment {
    /** The settings the environment is configured from. */
    public static class Settings {
        private final ReferenceDataProvider referenceDataProvider;
        private final String modelPath;

        public Settings(ReferenceDataProvider referenceDataProvider, String modelPath) {
            this.referenceDataProvider = referenceDataProvider;
            this.modelPath = modelPath;
        }

        public ReferenceDataProvider getReferenceDataProvider() {
            return referenceDataProvider;
        }

        public String getModelPath() {
            return modelPath;
        }
    }

    /**
     * Made eagerly at class load; all fields stay null until configured or set.
     */
    private static final Environment INSTANCE = new Environment();

    private ReferenceDataProvider referenceDataProvider;
    private DistributionProvider distributionProvider;
    private String modelPath;

    public static Environment getInstance() {
        return INSTANCE;
    }

    public synchronized void configure(Settings settings) {
        referenceDataProvider = settings.getReferenceDataProvider();
        modelPath = settings.getModelPath();
    }

    public synchronized ReferenceDataProvider getReferenceDataProvider() {
        return referenceDataProvider;
    }

    public synchronized DistributionProvider getDistributionProvider() {
        return distributionProvider;
    }

    public synchronized void setDistributionProvider(DistributionProvider provider) {
        distributionProvider = provider;
    }

    public synchronized String getModelPath() {
        return modelPath;
    }
}
