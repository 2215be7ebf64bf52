package com.ib.nia.omed.model.control;

/**
 * Where the model navigator keeps its models.
 */
public interface PathSettings {
    String getPath();

    void setPath(String path);
}
