/*
 * Names, checks and prunes the files that preloaded ad videos are saved under, all in one adcache
 * directory.
 */
package com.apptracker.android.module;

import java.io.File;

// Preloaded ad videos, in the app's cache dir (java.io.tmpdir on Android); kept a day
final class AdFileCache {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long MAX_AGE = 24 * 60 * 60 * 1000L;

    static File getCacheDir() {
        return new File(System.getProperty("java.io.tmpdir"), "adcache");
    }

    static File getCacheFile(String adId, AdData data, String suffix) {
        // Example: adId a1, video id 42 and suffix .mp4 give adcache/a1_42.mp4.
        return new File(getCacheDir(), adId + "_" + data.getVideoId() + suffix);
    }

    static boolean isValid(File f) {
        return f.isFile() && f.length() > 0 && System.currentTimeMillis() - f.lastModified() < MAX_AGE;
    }

    // Deletes expired and broken files
    static void cleanUp() {
        File[] files = getCacheDir().listFiles();
        // listFiles returns null when the directory does not exist, and then nothing is deleted.
        if (files != null) for (File f : files) if (!isValid(f)) f.delete();
    }
}
