/*
 * Defines how sound identifiers, built-in or file-based, are turned into platform-specific
 * attributes through a process-wide instance.
 */
package com.dalraren.tfp.wrappers.audio;

import java.io.File;

public abstract class ResourceTranslator {
    private static ResourceTranslator singleton;
    /**
     * Every construction replaces the shared instance, so the last subclass created wins;
     * getInstance returns null before any is created.
     */
    protected ResourceTranslator() {
        singleton = this;
    }
    public static ResourceTranslator getInstance() {
        return singleton;
    }

    public abstract SoundResourceAttributes getResourceAttributes(Sound id);

    public interface Sound {
    }

    public interface SoundResourceAttributes {
    }

    public enum BuiltinSounds implements Sound {
        ALERT,
        FIVE_SECOND_ERROR_BUZZ,
        CRUISE
    }

    public static class SoundFromFile implements Sound {
        private final File file;

        public SoundFromFile(File file) {
            this.file = file;
        }

        public File getFile() {
            return this.file;
        }
    }
}
