/*
 * Runs all connection work on one background thread. open() creates a fresh queue, seeds it with
 * an open command and submits an Exec loop that takes commands in order: it connects, writes data
 * lines, or closes the channel and stops. close() queues a close command, so it runs after
 * anything already queued. pendingToWork keeps repeated open or close calls from starting or
 * stopping twice.
 */
package com.youzan.mobile.zanim.internal.network

import android.util.Log
import com.youzan.mobile.zanim.command.Command
import com.youzan.mobile.zanim.command.DataCommand
import com.youzan.mobile.zanim.command.OpenCommand
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

internal class CommandCenter {

    companion object {
        val TAG = CommandCenter::class.java.simpleName
    }

    private lateinit var commands: LinkedBlockingQueue<Command>
    private val worker = Executors.newSingleThreadExecutor()
    private val channel = Channel()
    @Volatile
    private var pendingToWork = false

    val isConnected: Boolean
        get() = channel.isConnected()

    /**
     * open must have been called first; before that the lateinit queue is uninitialized and this
     * throws.
     */
    fun offer(command: Command) {
        commands.offer(command)
    }

    fun setOnConnectStateChangedListener(listener: OnConnectStateChangedListener) {
        channel.setOnConnectionStateChangedListener(listener)
    }

    fun addParser(parser: Parser) {
        channel.addParser(parser)
    }

    fun open(address: String, port: Int) {
        if (!pendingToWork) {
            pendingToWork = true

            // Each open gets its own queue, so an older Exec still draining its queue is never fed
            // the new session's commands; the single-thread executor starts the new loop only
            // after the old one returns.
            commands = LinkedBlockingQueue()
            offer(OpenCommand(address, port))

            worker.submit(Exec(commands))
        }
    }

    fun close() {
        if (pendingToWork) {
            pendingToWork = false
            // type 2: close
            offer(Command(2))
        }
    }

    fun removeParser(parser: Parser) {
        channel.removeParser(parser)
    }

    private fun cleanUp() {
        channel.close()
    }

    inner class Exec(private val queue: LinkedBlockingQueue<Command>) : Runnable {

        override fun run() {
            var isRunning: Boolean = true

            while (isRunning) {
                try {
                    val command: Command = queue.take()
                    when (command.type) {
                        // open
                        0 -> {
                            command as OpenCommand
                            channel.connect(command.host, command.port)
                        }
                        // write
                        1 -> {
                            // Each data command is sent as one line ending in CRLF.
                            val msg = "${(command as DataCommand).data}\r\n"
                            Log.d(TAG, "write = $msg")
                            channel.write(msg.toByteArray())
                        }
                        // close
                        2 -> {
                            cleanUp()
                            isRunning = false
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, including a bad cast, ends the loop and closes the channel.
                    Log.e(TAG, "Error occured", e)
                    cleanUp()
                    // A loop that fails after a later open has replaced the queue must not clear
                    // the newer session's flag.
                    if (queue === commands) {
                        pendingToWork = false
                    }
                    isRunning = false
                }
            }
            // Drops any commands left after close or failure so they are never run.
            queue.clear()
            Log.d(TAG, "command queue exist")
        }
    }

}
