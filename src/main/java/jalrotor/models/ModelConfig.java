/*
 * Holds one mutable static flag, guard, shared by every user of the class; it is false until
 * something sets it.
 */
package jalrotor.models;

public class ModelConfig {
    public static boolean guard;
}
