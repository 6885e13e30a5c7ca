package com.example.carson_ho.webview_demo;

import android.content.Context;
import android.media.AudioManager;

/**
 * The music stream's volume on a 0 to 100 scale.
 */
public class AudioMngHelper {

    private final AudioManager audioManager;
    private final int max;

    public AudioMngHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    private int get100() {
        return Math.round(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max);
    }

    // One step of the stream, rounded up so that it always moves the stream by one.
    private int step100() {
        return (int) Math.ceil(100f / max);
    }

    public int subVoice100() {
        return Math.max(0, get100() - step100());
    }

    public int addVoice100() {
        return Math.min(100, get100() + step100());
    }

    public void setVoice100(int voice100) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(voice100 * max / 100f), 0);
    }
}
