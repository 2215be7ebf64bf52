package jfix;

/** Features the server allows this user. */
public interface FeatureSet {

    boolean isPdfToolAllowed();
}
