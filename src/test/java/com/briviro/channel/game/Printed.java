package com.briviro.channel.game;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps what a test prints (log lines, and what UnitySendMessage hands to the game) while still
 * showing it.
 */
public class Printed extends ExternalResource {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private PrintStream original;

    @Override
    protected void before() {
        original = System.out;
        System.setOut(new PrintStream(new TeeStream(), true, StandardCharsets.UTF_8));
    }

    @Override
    protected void after() {
        System.setOut(original);
    }

    public String text() {
        return bytes.toString(StandardCharsets.UTF_8);
    }

    /**
     * Whether the game got this call, as UnitySendMessage prints it: "method(message)".
     */
    public boolean gameGot(String call) {
        return text().contains("ChannelCallback." + call);
    }

    private class TeeStream extends java.io.OutputStream {
        @Override
        public void write(int b) {
            bytes.write(b);
            original.write(b);
        }
    }
}
