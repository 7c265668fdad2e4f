package com.alrevio.taxi.driver.app.utils.tts;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * Speaks texts through the system TextToSpeech, one engine for the process, built on the
 * application context. Texts are queued (QUEUE_ADD) behind what is already being read; stop()
 * cuts the reading and the queue. A text given with an {@link OnSpeakDoneListener} reports its
 * reading progress to the {@link OnProgressListener} and calls the listener when read.
 */
public class TTSUtil {

    public interface OnSpeakDoneListener {
        void onDone();
    }

    public interface OnProgressListener {
        /**
         * @param chars the number of characters of the text read so far
         */
        void onProgress(int chars);
    }

    private static volatile TTSUtil instance;
    private static volatile OnProgressListener progressListener;

    private final TextToSpeech tts;
    private boolean ready = false;
    /** Texts whose speak call failed before the engine was ready, as {text, utteranceId}. */
    private final List<String[]> pending = new ArrayList<>();
    /** Texts spoken with a done listener, by utterance id. */
    private final Map<String, Tracked> tracked = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger();

    private static class Tracked {
        final String text;
        final OnSpeakDoneListener listener;

        Tracked(String text, OnSpeakDoneListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }

    private TTSUtil() {
        tts = new TextToSpeech(Utils.getApp(), this::onInit);
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                progress(utteranceId, 0);
            }

            @Override
            public void onRangeStart(String utteranceId, int start, int end, int frame) {
                progress(utteranceId, end);
            }

            @Override
            public void onDone(String utteranceId) {
                finish(utteranceId);
            }

            @Override
            public void onError(String utteranceId) {
                finish(utteranceId);
            }
        });
    }

    public static TTSUtil getInstance() {
        if (instance == null) {
            synchronized (TTSUtil.class) {
                if (instance == null) {
                    instance = new TTSUtil();
                }
            }
        }
        return instance;
    }

    public static void speak(String text) {
        speak(text, null);
    }

    public static void speak(String text, OnSpeakDoneListener listener) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TTSUtil util = getInstance();
        String utteranceId = "tts" + util.nextId.incrementAndGet();
        if (listener != null) {
            util.tracked.put(utteranceId, new Tracked(text, listener));
        }
        synchronized (util) {
            // Before the engine is bound a speak call fails; such texts are read once it is ready.
            if (util.tts.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId) != TextToSpeech.SUCCESS
                    && !util.ready) {
                util.pending.add(new String[]{text, utteranceId});
            }
        }
    }

    public static void stop() {
        TTSUtil util = getInstance();
        synchronized (util) {
            util.pending.clear();
        }
        util.tts.stop();
        // The stopped texts end as read ones do, so their done listeners still run.
        for (String utteranceId : new ArrayList<>(util.tracked.keySet())) {
            util.finish(utteranceId);
        }
    }

    public static void setProgressListener(OnProgressListener listener) {
        progressListener = listener;
    }

    /**
     * Clears the progress listener if it is still the given one.
     */
    public static void removeProgressListener(OnProgressListener listener) {
        if (progressListener == listener) {
            progressListener = null;
        }
    }

    private synchronized void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            Timber.e("TextToSpeech init failed: " + status);
            return;
        }
        ready = true;
        tts.setLanguage(Locale.CHINA);
        for (String[] item : pending) {
            tts.speak(item[0], TextToSpeech.QUEUE_ADD, null, item[1]);
        }
        pending.clear();
    }

    private void progress(String utteranceId, int chars) {
        OnProgressListener listener = progressListener;
        if (listener != null && tracked.containsKey(utteranceId)) {
            listener.onProgress(chars);
        }
    }

    private void finish(String utteranceId) {
        Tracked item = tracked.remove(utteranceId);
        if (item != null) {
            OnProgressListener listener = progressListener;
            if (listener != null) {
                listener.onProgress(item.text.length());
            }
            item.listener.onDone();
        }
    }
}
