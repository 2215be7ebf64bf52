/*
 * Declares an empty public interface with no methods.
 */
package feature.ssoserver;

public interface IFeatureServerCallBack {
}
