package jalrotor.base;

import belvalio.IContentProvider;

public class ObfuscationFlags {
    public ObfuscationFlags(IContentProvider settings, Object arg1) {
    }
}
