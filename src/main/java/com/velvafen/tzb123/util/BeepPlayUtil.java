/*
 * Loads the scan prompt sounds into one SoundPoolHelper under fixed names and plays them by name,
 * so callers build the helper once and reuse it.
 */
package com.velvafen.tzb123.util;

import android.content.Context;

import com.velvafen.tzb123.R;

/**
 * 扫描提示音: "song" + 序号 对应 raw 里的声音
 */
public class BeepPlayUtil {

    /**
     * song0 为 one, song1-song4、song6 为 sound_01-sound_04、sound_06
     */
    public static SoundPoolHelper buildSound(Context context) {
        // There is no song5, so playing "song5" stays silent; each load returns the helper, which
        // lets the calls chain.
        return new SoundPoolHelper(6, SoundPoolHelper.TYPE_MUSIC)
                .load(context, "song0", R.raw.one)
                .load(context, "song1", R.raw.sound_01)
                .load(context, "song2", R.raw.sound_02)
                .load(context, "song3", R.raw.sound_03)
                .load(context, "song4", R.raw.sound_04)
                .load(context, "song6", R.raw.sound_06);
    }

    /**
     * 播放一次, 名字未加载过则不响
     */
    public static void playSound(SoundPoolHelper helper, String name) {
        helper.play(name, false);
    }
}
