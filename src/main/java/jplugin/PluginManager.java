package jplugin;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarFile;

import jplugin.descriptor.PluginDescriptor;
import jplugin.registry.PluginRegistry;

import jutils.StringUtils;

public enum PluginManager {
    INSTANCE;

    /** The class loader of each plugin library loaded in this session, by plugin id. */
    private final Map loaders = new HashMap();

    /**
     * Imports the plugin library (a jar) at the path: loads it and keeps it in the settings'
     * plugin registry under its file name. False when the file is no library that can be read.
     */
    public boolean importPlugin(String path) {
        File file = new File(path);
        if (!file.isFile())
            return false;
        String id = file.getName();
        try {
            new JarFile(file).close();
            URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() },
                    PluginManager.class.getClassLoader());
            unload(id);
            loaders.put(id, loader);
        } catch (IOException e) {
            StringUtils.logException("Cannot import plugin " + path, e);
            return false;
        }
        PluginRegistry registry = PluginRegistry.getInstance();
        registry.remove(id);
        registry.getDescriptors().add(new PluginDescriptor(id, false));
        return true;
    }

    /** Closes the library of the plugin; false when it was not loaded. */
    public boolean unload(String id) {
        URLClassLoader loader = (URLClassLoader) loaders.remove(id);
        if (loader == null)
            return false;
        try {
            loader.close();
        } catch (IOException e) {
            StringUtils.logException("Cannot unload plugin " + id, e);
        }
        return true;
    }
}
