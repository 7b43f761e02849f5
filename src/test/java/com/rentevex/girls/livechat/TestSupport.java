package com.rentevex.girls.livechat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import standin.MediaHost;

/** Shared test steps: the media host stand-in on a folder of files, and waiting on the main looper. */
final class TestSupport {
    private TestSupport() {
    }

    /** Starts the media host on port 443 over a new folder holding the given files (paths under the root). */
    static MediaHost mediaHost(String... files) throws Exception {
        File root = Files.createTempDirectory("media-host").toFile();
        for (String path : files) {
            File file = new File(root, path);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), path.getBytes());
        }
        return new MediaHost(root, 443, new File(System.getProperty("javax.net.ssl.trustStore")), "changeit").start();
    }

    /** Runs the main looper until the condition holds, for at most 20 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Runs every task posted on the main looper, delayed ones included. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    }
}
