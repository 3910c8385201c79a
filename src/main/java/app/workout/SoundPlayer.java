/*
 * Loads every sound cue into one SoundPool when constructed and keeps each cue's sample id in an
 * EnumMap. play looks the id up and starts the cue once, unless sound is disabled.
 */
package app.workout;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.beldemex.hiit_trainer.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * Plays the timer's sound cues. The sounds are loaded once, when the player is made.
 */
public final class SoundPlayer {

    /**
     * Each cue carries the raw resource it is loaded from.
     */
    public enum SoundEffect {
        SOUND_VOCAL_15(R.raw.sound_vocal_15),
        SOUND_VOCAL_10(R.raw.sound_vocal_10),
        SOUND_VOCAL_5(R.raw.sound_vocal_5),
        SOUND_321(R.raw.sound_321),
        SOUND_WORK_START(R.raw.sound_work_start),
        SOUND_REST_START(R.raw.sound_rest_start),
        SOUND_RECOVER_START(R.raw.sound_recover_start),
        SOUND_WORKOUT_COMPLETE(R.raw.sound_workout_complete);

        public final int resId;

        SoundEffect(int resId) {
            this.resId = resId;
        }
    }

    public final SoundPool soundPool;
    private final Map<SoundEffect, Integer> soundIds = new EnumMap<>(SoundEffect.class);
    /** Off while the user has the sound turned off. */
    public boolean enabled = true;

    public SoundPlayer(Context context) {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // At most two cues sound at the same time.
        soundPool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(attributes).build();
        for (SoundEffect effect : SoundEffect.values()) {
            // load returns a sample id at once and decoding finishes later, so a cue played right
            // after construction may not sound yet.
            soundIds.put(effect, soundPool.load(context, effect.resId, 1));
        }
    }

    public void play(SoundEffect effect) {
        if (enabled) {
            // Full volume on both channels, priority 1, no loop and normal rate; every effect was
            // mapped in the constructor, so the lookup finds an id.
            soundPool.play(soundIds.get(effect), 1f, 1f, 1, 0, 1f);
        }
    }
}
