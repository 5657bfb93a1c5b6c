/*
 * Downloads message attachments over HTTP or HTTPS with OkHttp, with at most one download in
 * flight per file. download marks the file in queue, builds the URL from MCOptions and enqueues
 * the call. save, on the OkHttp thread, streams the body into a .part file, stores the percent in
 * queue and posts progress redraws to the main thread. finish drops the queue entry, then on the
 * main thread hides the progress and either runs done or shows a toast. queue and views, both
 * keyed by the local path, are the state shared between the network thread and the UI.
 */
package com.dorrira.mychat.core.networking;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dorrira.mychat.R;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the files that messages name from the server's node port (GET /files/<hash>) into the
 * files folder, showing the progress on the row of the file.
 */
public class OkDownloadManager {

    private static OkDownloadManager instance;

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Percent done of each download, by FileDescription.fileName.
     */
    private final Map<String, Integer> queue = Collections.synchronizedMap(new HashMap<>());
    /**
     * Maps each file still downloading to its progress row; finish removes the entry, so no row is
     * held after its download ends.
     */
    private final Map<String, View> views = Collections.synchronizedMap(new HashMap<>());

    public static synchronized OkDownloadManager getInstance() {
        if (instance == null)
            instance = new OkDownloadManager();
        return instance;
    }

    public boolean isFileInQueue(FileDescription fd) {
        return queue.containsKey(fd.fileName);
    }

    /**
     * frameProgress (tagged with fd.fileName) shows the progress of the file while it downloads.
     */
    public void addViewIfNeed(FileDescription fd, View frameProgress) {
        // A row is registered only while its file is queued. showProgress still runs either way,
        // so a reused row for a finished file has its bar hidden.
        if (isFileInQueue(fd))
            views.put(fd.fileName, frameProgress);
        showProgress(fd.fileName, frameProgress);
    }

    private void showProgress(String fileName, View frameProgress) {
        Integer percent = queue.get(fileName);
        // The tag check skips rows that now show another file, and a null view is ignored.
        if (frameProgress == null || !fileName.equals(frameProgress.getTag()))
            return;
        ProgressBar progress = frameProgress.findViewById(R.id.progress);
        progress.setVisibility(percent != null ? View.VISIBLE : View.INVISIBLE);
        progress.setProgress(percent != null ? percent : 0);
    }

    /**
     * Downloads the file once; done runs on the main thread when it is stored.
     */
    public void download(FileDescription fd, View frameProgress, Runnable done) {
        // queue doubles as the in-flight set: a second call for the same file returns without
        // registering its view or its done callback.
        if (queue.containsKey(fd.fileName))
            return;
        queue.put(fd.fileName, 0);
        addViewIfNeed(fd, frameProgress);
        String url = (MCOptions.isHttps() ? "https" : "http") + "://" + MCOptions.getConnectionAddress() + ":"
                + MCOptions.getNodePort() + "/files/" + fd.hash;
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(fd, false, done);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    finish(fd, response.isSuccessful() && save(fd, body), done);
                }
            }
        });
    }

    private boolean save(FileDescription fd, ResponseBody body) {
        File file = FileUtils.getFile(fd);
        // Bytes go to a sibling .part file, which is renamed to the real name only after the whole
        // body is read, so a download that fails midway leaves nothing at the final path.
        File part = new File(file.getPath() + ".part");
        file.getParentFile().mkdirs();
        long total = body.contentLength(), read = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                read += n;
                // contentLength is -1 when the server sends no length; then no percent is computed
                // and the bar stays at 0. For example, 4096 of 16384 bytes gives 4096*100/16384 =
                // 25.
                if (total > 0) {
                    queue.put(fd.fileName, (int) (read * 100 / total));
                    App.handler().post(() -> showProgress(fd.fileName, views.get(fd.fileName)));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // The download counts as stored only if this rename succeeds.
        return part.renameTo(file);
    }

    private void finish(FileDescription fd, boolean stored, Runnable done) {
        // The entry is removed before the post, so showProgress on the main thread finds no
        // percent and hides the bar.
        queue.remove(fd.fileName);
        App.handler().post(() -> {
            showProgress(fd.fileName, views.remove(fd.fileName));
            if (stored)
                done.run();
            else
                Toast.makeText(App.context(), R.string.download_failed, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * A file a message names. fileName is the local path: it tags the row that shows the file.
     */
    public static class FileDescription {

        public final String name;
        public final String hash;
        public final long size;
        public final String readableSize;
        public final String fileName;
        public final int icon = R.drawable.ic_file;

        public FileDescription(String name, String hash, long size) {
            this.name = name;
            this.hash = hash;
            this.size = size;
            this.readableSize = Formatter.formatShortFileSize(App.context(), size);
            this.fileName = FileUtils.getFile(this).getPath();
        }
    }
}
