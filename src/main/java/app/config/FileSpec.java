/*
 * Tracks one named remote file of a carrier. Its storage keys combine carrierId and name, download
 * fetches a URL into the app's files directory, and onDownloaded records the file's path and hash
 * in Storage. For a file named "cnl" it also stores the file's text as the carrier's local cnl
 * list.
 */
package app.config;

import app.vpn.logging.Logger;
import bolts.Task;

import com.anchorfree.sdk.RemoteConfigLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One remote file of a carrier (bpl or cnl): where it is kept and which hash it has.
 */
public class FileSpec {
    public final Storage storage;
    public final String carrierId;
    public final String name;
    public final Logger logger;
    public final Executor executor = Executors.newSingleThreadExecutor();

    public FileSpec(Storage storage, String carrierId, String name) {
        this.storage = storage;
        this.carrierId = carrierId;
        this.name = name;
        this.logger = new Logger("FileSpec:" + name);
    }

    /**
     * Example: carrier "c1" and name "bpl" give "remote:file:hash:c1:bpl"; getPathKey uses the
     * same pattern with "path".
     */
    public String getHashKey() {
        return "remote:file:hash:" + carrierId + ":" + name;
    }

    public String getPathKey() {
        return "remote:file:path:" + carrierId + ":" + name;
    }

    public String getPath() {
        // Empty until onDownloaded has recorded a successful download.
        return storage.getString(getPathKey(), "");
    }

    public File download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Only HTTP 200 is accepted; any other status throws IOException before a file is
            // opened, so the previous download is left untouched.
            if (connection.getResponseCode() != 200) {
                throw new IOException("Download of " + url + " answered " + connection.getResponseCode());
            }
            // The file name is carrierId + "." + name, for example "c1.cnl", so each new download
            // overwrites the last one for that pair.
            File file = new File(SdkClient.getContext().getFilesDir(), carrierId + "." + name);
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read reports end of stream; try-with-resources
                // closes both streams even if a write fails.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } finally {
            // Runs on success and on every exception, so the connection is released either way.
            connection.disconnect();
        }
    }

    /**
     * Records the downloaded file's hash and path; a cnl file becomes the carrier's local cnl list.
     */
    public Void onDownloaded(RemoteConfigLoader.FilesObject files, Task<File> task) throws IOException {
        // A failed download is only logged; path and hash keep their old values, so the old file
        // stays recorded.
        if (task.isFaulted()) {
            logger.error(task.getError());
            return null;
        }
        File file = task.getResult();
        if ("cnl".equals(name)) {
            // Reads the whole file into memory as UTF-8. The key has no separator before the
            // carrier id, so "c1" gives "data:cnl:config:localc1".
            storage.putString("data:cnl:config:local" + carrierId, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        storage.putString(getPathKey(), file.getPath());
        // The hash is written last, taken from the files object under this spec's name.
        storage.putString(getHashKey(), files.getValueForKey(name));
        return null;
    }
}
