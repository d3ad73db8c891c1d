/*
 * Holds one socket connection. connect opens the socket, starts a StreamWorker thread that reads
 * from it, and then marks the channel connected; write sends bytes; close or a stream error tears
 * the connection down. Parsers are kept in a copy-on-write list, so they can be added or removed
 * from other threads while that list is being iterated. The registered listener hears about a
 * connection change only when the flag actually flips.
 */
package com.youzan.mobile.zanim.internal.network;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okio.Okio;

import org.jetbrains.annotations.NotNull;

/**
 * 一条 socket 长连接：写出数据，读到的每一行交给 StreamWorker 分发给各个 Parser
 */
final class Channel implements StreamWorker.StreamListener {
    private static final String TAG = Channel.class.getSimpleName();

    private final List<Parser> parsers = new CopyOnWriteArrayList<>();
    private OnConnectStateChangedListener listener;
    private Socket socket;
    private OutputStream output;
    private StreamWorker reader;
    private volatile boolean connected;

    public final boolean isConnected() {
        return this.connected;
    }

    public final void setOnConnectionStateChangedListener(OnConnectStateChangedListener listener) {
        this.listener = listener;
    }

    public final void addParser(@NotNull Parser parser) {
        // Duplicate registrations are ignored, so a parser is never held twice.
        if (!this.parsers.contains(parser)) {
            this.parsers.add(parser);
        }
    }

    public final void removeParser(@NotNull Parser parser) {
        this.parsers.remove(parser);
    }

    public final void connect(@NotNull String host, int port) throws IOException {
        Socket socket = new Socket(host, port);
        this.socket = socket;
        this.output = socket.getOutputStream();
        // The worker is given this parser list itself rather than a copy.
        this.reader = new StreamWorker(Okio.buffer(Okio.source(socket)), this.parsers, this);
        new Thread(this.reader, TAG).start();
        // This runs after the reader thread has started, so the listener hears true only once the
        // output stream and the reader are set up. If the Socket constructor throws, connect stops
        // there and the flag stays unchanged.
        setConnected(true);
    }

    public final void write(@NotNull byte[] data) throws IOException {
        this.output.write(data);
        this.output.flush();
    }

    public final void close() {
        if (this.reader != null) {
            this.reader.quit();
            this.reader = null;
        }
        IOUtil.closeQuietly(this.socket);
        this.socket = null;
        this.output = null;
        setConnected(false);
    }

    @Override
    public void streamClosed(@NotNull IOException e) {
        Log.e(TAG, "stream closed", e);
        IOUtil.closeQuietly(this.socket);
        setConnected(false);
    }

    private void setConnected(boolean connected) {
        if (this.connected != connected) {
            this.connected = connected;
            if (this.listener != null) {
                this.listener.onConnectStateChanged(connected);
            }
        }
    }
}
