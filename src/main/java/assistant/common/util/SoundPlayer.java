/*
 * Plays raw audio resources one after another from a queue, using a single MediaPlayer driven from
 * a dedicated handler thread. playWithMode enqueues a resource and posts a check that calls
 * playNext if nothing is playing; in interrupt mode it first empties the queue and stops the
 * current clip. playNext takes one item, marks the player busy and prepares it asynchronously.
 * Completion, error and setup failure each reset the player, clear busy and post a play-next
 * message, which walks the queue until it is empty.
 */
package assistant.common.util;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.RawRes;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 按队列播放raw资源音频
 */

public class SoundPlayer {
    /**
     * Any value other than MODE_INTERRUPT behaves as append, since only that value is tested.
     */
    public static final int MODE_APPEND = 1;// 默认模式，排队
    public static final int MODE_INTERRUPT = 2;// 中断模式，打断之前的

    private static SoundPlayer instance = null;
    private MediaPlayer mediaPlayer = null;
    private Handler handler = null;
    private HandlerThread thread = null;
    private Queue<Integer> queue = null;
    /**
     * True from the moment a clip is taken until it completes, fails or is interrupted. It blocks
     * playNext while an asynchronous prepare is still running and isPlaying is still false.
     */
    private volatile boolean busy = false;

    private final int MSG_CHECK_PLAYING = 114;
    private final int MSG_PLAY_NEXT = 110;

    private String tag = "MPlayer";

    private SoundPlayer() {
        mediaPlayer = new MediaPlayer();
        queue = new LinkedBlockingQueue<>();

        thread = new HandlerThread(tag);
        thread.start();
        // The handler runs on the background thread's looper, so playNext is called off the
        // caller's thread.
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_CHECK_PLAYING:
                        if (!mediaPlayer.isPlaying()) {
                            playNext();
                        }
                        break;
                    case MSG_PLAY_NEXT:
                        playNext();
                        break;
                }
            }
        };
    }

    public static SoundPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }

        return instance;
    }

    private void stopAndReset() {
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            // stop is not valid while idle or preparing; reset below still applies.
        }
        // reset returns the player to idle, the state setDataSource requires for the next clip.
        mediaPlayer.reset();
        busy = false;
    }

    private synchronized void playNext() {
        if (busy || queue.isEmpty()) {
            return;
        }
        Integer resId = queue.poll();
        if (resId == null) {
            return;
        }
        // Set before the asynchronous prepare, so a check that arrives meanwhile cannot start a
        // second clip on the same player.
        busy = true;

        AssetFileDescriptor afd = AppConfig.getContext().getResources().openRawResourceFd(resId);
        try {
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                    busy = false;
                    handler.sendEmptyMessage(MSG_PLAY_NEXT);
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.reset();
                    busy = false;
                    handler.sendEmptyMessage(MSG_PLAY_NEXT);
                    // Returning true marks the error as handled, so the completion listener is not
                    // also called and the queue advances only once.
                    return true;
                }
            });

            mediaPlayer.prepareAsync(); // 准备开始播放
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.reset();
            busy = false;
            handler.sendEmptyMessage(MSG_PLAY_NEXT);
        } finally {
            // The descriptor is closed once setDataSource has returned or failed; the player does
            // not read it after that call.
            if (afd != null) {
                try {
                    afd.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void play(@RawRes int resId) {
        playWithMode(resId, MODE_APPEND);
    }

    public synchronized void playWithMode(@RawRes int resId, int playMode) {
        if (playMode == MODE_INTERRUPT) {
            // Example: with A playing and B queued, an interrupting play of C drops B, stops A and
            // leaves C alone in the queue.
            queue.clear();
            stopAndReset();
        }

        Log.d(tag, "new play");
        queue.add(resId);
        handler.sendEmptyMessage(MSG_CHECK_PLAYING);
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface RawResourceMarker {

    }
}
