/*
 * Maps sound identifiers to playback attributes on Android. Built-in sounds resolve by enum name
 * to a fixed raw resource, whose attributes object lives as long as the enum constant. Each file
 * sound gets one attributes object per absolute path, created on first request and reused
 * afterwards. Both kinds carry a sound-pool id and a duration that stay zero until set through
 * their setters.
 */
package com.dalraren.tfp.wrappers.audio;

import com.dalraren.tfp.android.common.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AndroidResourceTranslator extends ResourceTranslator {
    private final Map<String, AndroidSoundFileResourceAttributes> fileSounds = new HashMap<>();

    @Override
    public SoundResourceAttributes getResourceAttributes(Sound id) {
        // The name lookup requires every BuiltinSounds constant to have a SoundResource constant
        // of the same name; otherwise valueOf throws IllegalArgumentException.
        if (id instanceof BuiltinSounds) {
            return SoundResource.valueOf(((BuiltinSounds)id).name()).getResourceAttributes();
        } else if (id instanceof SoundFromFile) {
            final SoundFromFile fileSound = (SoundFromFile) id;
            // Keying by absolute path means two SoundFromFile objects for the same file share one
            // attributes instance, so initializing one initializes both.
            final String key = fileSound.getFile().getAbsolutePath();
            if (!fileSounds.containsKey(key)) {
                fileSounds.put(key, new AndroidSoundFileResourceAttributes(fileSound.getFile()));
            }
            return fileSounds.get(key);
        } else {
            // A null id also ends up here and throws NullPointerException from getClass().
            throw new RuntimeException("Sound subclass not supported yet: " + id.getClass());
        }
    }

    private static enum SoundResource {
        ALERT(BuiltinSounds.ALERT, R.raw.alert),
        FIVE_SECOND_ERROR_BUZZ(BuiltinSounds.FIVE_SECOND_ERROR_BUZZ, R.raw.five_sec_error_buzz),
        CRUISE(BuiltinSounds.CRUISE, R.raw.cruise_control_coaching_tone);

        final Sound soundId;
        final AndroidSoundResourceAttributes resourceAttributes;

        /**
         * Each constant builds its attributes once, so every lookup of the same built-in sound
         * returns the same mutable object.
         */
        SoundResource(Sound soundId, Integer resourceId) {
            this.soundId = soundId;
            this.resourceAttributes = new AndroidSoundResourceAttributes(resourceId);
        }

        SoundResourceAttributes getResourceAttributes() {
            return resourceAttributes;
        }
    }

    public static class AndroidSoundFileResourceAttributes extends CommonAndroidSoundAttributes {
        private final File file;
        private boolean initialized = false;

        private AndroidSoundFileResourceAttributes(File file) {
            this.file = file;
        }

        /**
         * Sets the pool id and duration together and marks the attributes ready; isInitialized
         * stays false until this runs.
         */
        public void initialize(int soundPoolId, int duration) {
            super.setSoundPoolId(soundPoolId);
            super.setDuration(duration);
            this.initialized = true;
        }

        public File getFile() { return this.file; }
        public boolean isInitialized() { return this.initialized; }
    }

    public static class AndroidSoundResourceAttributes extends CommonAndroidSoundAttributes {
        private final int resourceId;

        public AndroidSoundResourceAttributes(int resourceId) {
            this.resourceId = resourceId;
        }

        public int getResourceId() {
            return this.resourceId;
        }

        @Override
        public String toString() {
            return "AndroidSoundResourceAttributes{" +
                    "resourceId=" + this.resourceId +
                    ", soundPoolId=" + this.soundPoolId +
                    ", duration=" + this.duration +
                    '}';
        }
    }

    public static class CommonAndroidSoundAttributes implements SoundResourceAttributes {
        /**
         * Both fields default to 0 until their setters are called.
         */
        protected int soundPoolId;
        protected int duration;
        public void setSoundPoolId(int soundPoolId) {
            this.soundPoolId = soundPoolId;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getSoundPoolId() {
            return this.soundPoolId;
        }

        public int getDuration() {
            return this.duration;
        }
    }
}
