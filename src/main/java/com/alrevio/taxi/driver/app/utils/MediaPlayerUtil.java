/*
 * Plays short sounds, either a raw app resource or a file path or URI, through one shared
 * MediaPlayer held in a static field. Each play call first stops text-to-speech, then reuses or
 * creates the player, prepares it asynchronously and starts it once it is prepared. pause, resume
 * and release act on that same player, and the isPause flag lets resume restart only a player that
 * pause stopped.
 */
package com.alrevio.taxi.driver.app.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.Utils;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;

import java.io.IOException;

public class MediaPlayerUtil {

    static int currentVolume;
    static int maxVolume;
    /**
     * Fetched once, at class load, from the application context.
     */
    static AudioManager mAudioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
    /**
     * Shared by every call. It is null until the first play and again after release, and the play
     * methods create a new player in that case.
     */
    private static MediaPlayer mPlayer;

    /**
     * True only between pause() and the next resume() or play call, so resume does not restart a
     * player that finished or was never paused.
     */
    private static boolean isPause;

    public static void playLocaleSound(Context context, int resId, MediaPlayer.OnCompletionListener listener) {
        // Speech is stopped first so the sound does not play over it.
        TTSUtil.stop();
        //重置音乐播放器
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            mPlayer.reset();
        }
        //设置声音类型为媒体音乐，单独手机系统设置可控制这个音量
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (listener == null) {
            // Without a caller listener, the default one releases the player when playback ends,
            // so the next call builds a fresh player.
            mPlayer.setOnCompletionListener(mListener);
        } else {
            mPlayer.setOnCompletionListener(listener);
        }
        // On a playback error the player is reset to idle so the next call can configure it again.
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            mPlayer.reset();
            return false;
        });

        try {
            // A raw resource is stored inside the package, so the player needs the descriptor plus
            // the resource's start offset and length, not the whole file.
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
            mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mPlayer.prepareAsync();
            afd.close();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // Only a read failure is rethrown. Argument, security and state errors above are
            // printed, and the method goes on without a data source.
            throw new RuntimeException("读取文件异常:" + e.getMessage());
        }
        mPlayer.setLooping(false);
        // Playback starts only after the asynchronous prepare finishes.
        mPlayer.setOnPreparedListener(mp -> {
            mPlayer.start();
        });
        isPause = false;
    }

    public static void playSound(String fileName, MediaPlayer.OnCompletionListener listener) {
        TTSUtil.stop();
        //重置音乐播放器
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            mPlayer.reset();
        }
        //设置声音类型为媒体音乐，单独手机系统设置可控制这个音量
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (listener == null) {
            mPlayer.setOnCompletionListener(mListener);
        } else {
            mPlayer.setOnCompletionListener(listener);
        }
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            mPlayer.reset();
            return false;
        });

        try {
            mPlayer.setDataSource(fileName);
            mPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            throw new RuntimeException("读取文件异常:" + e.getMessage());
        }
        mPlayer.setLooping(false);
        mPlayer.setOnPreparedListener(mp -> {
            mPlayer.start();
        });
        isPause = false;
    }

    public static void pause() {
        // Only a playing player is paused, so isPause stays false for an idle or finished one.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();//暂停
            isPause = true;
        }
    }

    public static void resume() {
        if (mPlayer != null && isPause) {
            mPlayer.start();//恢复播放
            isPause = false;
        }
    }

    public static void release() {
        if (mPlayer != null) {
            // A released player cannot be reused, so the field is cleared and the next play call
            // creates a new one.
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Default completion handling. pause does nothing once playback has ended, and then the player
     * is released.
     */
    private static MediaPlayer.OnCompletionListener mListener = mp -> {
        pause();
        release();
    };
}
