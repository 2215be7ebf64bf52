/*
 * Holds the nested enum RequestType, which declares no constants.
 */
package jalrotor.models;

public class FixDimensionRequest {
    public static enum RequestType {
    }
}
