// Stand-in for the ad SDK's file downloader: fetches a URL into a file on a worker thread,
// then tells the task on the main looper.
package ads.sdk.core.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FileDownloader {
    public interface Callback {
        void onDownloadFinished(File file, boolean success);
    }

    private static final FileDownloader INSTANCE = new FileDownloader();
    private final Executor worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ad-downloader");
        t.setDaemon(true);
        return t;
    });

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    public void download(String url, String dir, String name, Callback task) {
        worker.execute(() -> {
            File file = new File(dir, name);
            boolean ok = false;
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
                ok = true;
            } catch (Exception e) {
                Logger.exception("FileDownloader", e);
            }
            if (!ok) file.delete();
            boolean success = ok;
            new Handler(Looper.getMainLooper()).post(() -> task.onDownloadFinished(file, success));
        });
    }
}
