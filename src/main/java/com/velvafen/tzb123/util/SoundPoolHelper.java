/*
 * Registers sounds in a SoundPool under string names and plays them by name. The constructor sets
 * both the pool's stream count and a load budget of the same size. Each load call uses up one unit
 * of the budget and maps the name to the sound id the pool returns, and play looks that id up.
 * Both load variants return this, so calls can be chained.
 */
package com.velvafen.tzb123.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class SoundPoolHelper {
    private SoundPool soundPool;
    private Map<String, Integer> ringtoneIds;
    private int maxStream;

    public SoundPoolHelper(int maxStream, @TYPE int streamType) {
        soundPool = new SoundPool(maxStream, streamType, 1);
        this.maxStream = maxStream;
        ringtoneIds = new HashMap<String, Integer>();
    }

    /**
     * Stream-type constants meant to be passed as the constructor's streamType.
     */
    public static final int TYPE_RING = AudioManager.STREAM_RING;
    public static final int TYPE_MUSIC = AudioManager.STREAM_MUSIC;
    public static final int TYPE_ALARM = AudioManager.STREAM_ALARM;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }

    public SoundPoolHelper load(Context context, String ringtoneName, int id) {
        // When the budget is used up, the load is skipped without any error. For example, with
        // maxStream 2, two loads register and a third does nothing. Loading a name again replaces
        // its earlier id but still uses up one unit.
        if (maxStream == 0) return this;
        else maxStream--;
        ringtoneIds.put(ringtoneName, soundPool.load(context, id, 1));
        return this;
    }

    public SoundPoolHelper load(Context context, String ringtoneName, String path) {
        if (maxStream == 0) return this;
        else maxStream--;
        ringtoneIds.put(ringtoneName, soundPool.load(path, 1));
        return this;
    }


    public int play(String ringtoneName , boolean isLoop) {
        // Stays -1 if the name was never registered. SoundPool.play itself returns 0 on failure.
        int streamId = -1;
        if (ringtoneIds.containsKey(ringtoneName)) {
            int ringtoneId = ringtoneIds.get(ringtoneName);
            // a loop count of -1 repeats the sound until stopped
            streamId = soundPool.play(ringtoneId, 1, 1, 1, !isLoop ? 0 : -1, 1);
        }
        return streamId;
    }

    public void stop(int streamId) {
        if (soundPool != null) soundPool.stop(streamId);
    }

    public void release() {
        if (soundPool != null) soundPool.release();
    }
}
