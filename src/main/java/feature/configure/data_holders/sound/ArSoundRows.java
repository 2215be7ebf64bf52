package feature.configure.data_holders.sound;

import java.util.Vector;

import belvalio.SoundSettings;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The rows of the sound manager, kept with the settings and bound to the sound settings they
 * play through.
 */
public class ArSoundRows extends Vector implements ListOfXmlables, DontObfuscate {
    private transient SoundSettings sound;

    public Class getItemClass() {
        return Object.class;
    }

    public String getListName() {
        return null;
    }

    public static ArSoundRows create(SoundSettings sound) {
        ArSoundRows rows = new ArSoundRows();
        rows.sound = sound;
        return rows;
    }

    /**
     * Drops the empty rows an older settings file may hold.
     */
    public void initialize() {
        for (int i = size() - 1; i >= 0; i--) {
            if (get(i) == null)
                remove(i);
        }
    }
}
