/*
 * Refreshes a carrier's downloadable files whenever the scheduler reports a connected VPN. A
 * listener registered in the constructor waits for ParcelableConnectionState events with state
 * CONNECTED, then loads the known clients on a private single-thread executor. For each client's
 * carrier it reads the listed file hashes from a RemoteConfigRepository over the ConfigStore and
 * checks two files, bpl and cnl. A file is downloaded when a hash is listed and either the stored
 * hash differs or the saved file is missing. Each download runs through NamedTaskRunner, and its
 * result goes to the FileSpec.
 */
package app.config;

import android.text.TextUtils;

import app.vpn.data.VpnState;
import app.vpn.logging.Logger;
import com.google.gson.Gson;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RemoteFileUpdater {
    public static final Logger LOG = new Logger("RemoteFileListener");

    /**
     * A single thread means client lookups from successive CONNECTED events are handled one after
     * another.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();

    public final Gson gson;
    public final ConfigStore repository;
    public final ClientStore clientStore;
    /**
     * This is assigned after the listener is registered, and the listener reads it through
     * this.storage only when an event arrives.
     */
    public Storage storage;

    public RemoteFileUpdater(Gson gson, ConfigStore repository, Storage storage, Scheduler scheduler, ClientStore clientStore) {
        this.gson = gson;
        this.repository = repository;
        // Other event types and states other than CONNECTED are ignored, so nothing is fetched
        // while connecting or disconnected.
        scheduler.addListener(e -> {
            if (e instanceof  ParcelableConnectionState) {
                if(
                        ((ParcelableConnectionState) e).state == VpnState.CONNECTED
                ) {
                    clientStore
                            .getClients()
                            .continueWith(task -> {
                                List<ClientInfo> clients = task.getResult();
                                // A null client list ends the pass without doing anything.
                                if (clients != null) {
                                    for (ClientInfo clientInfo : clients) {
                                        // A new repository is made for each client so that the
                                        // stored files object is read for that client's carrier.
                                        RemoteConfigRepository remoteRepository = new RemoteConfigRepository(
                                            this.gson,
                                            this.repository,
                                            clientInfo.getCarrierId()
                                        );
                                        RemoteConfigLoader.FilesObject fileObject = remoteRepository.getFiles();
                                        String carrierId = clientInfo.getCarrierId();
                                        // Only these two file names are checked; each FileSpec
                                        // ties the name and carrier to storage, a logger and an
                                        // executor.
                                        List<FileSpec> specs = new ArrayList<>();
                                        specs.add(new FileSpec(this.storage, carrierId, "bpl"));
                                        specs.add(new FileSpec(this.storage, carrierId, "cnl"));
                                        for(FileSpec spec : specs) {
                                            // This is the hash the server currently lists for the
                                            // file, and it also fills the last slot of the
                                            // download URL.
                                            String newHash = fileObject.getValueForKey(spec.name);

                                            spec.logger.debug(
                                                String.format(
                                                    "%s: check if shouldUpdate %s with filesObject: %s",
                                                    spec.name,
                                                    spec.carrierId,
                                                    fileObject
                                                )
                                            );
                                            spec.logger.debug(
                                                String.format(
                                                    "%s: check if shouldUpdate %s with %s %s",
                                                    spec.name,
                                                    spec.carrierId,
                                                    spec.name,
                                                    fileObject.getValueForKey(spec.name)
                                                )
                                            );
                                            boolean update = true;
                                            // An empty or absent hash means no file is offered, so
                                            // nothing is downloaded.
                                            if(TextUtils.isEmpty(
                                                fileObject.getValueForKey(spec.name)
                                            )) {
                                                update = false;
                                            } else {
                                                // This is the last hash saved under the spec's hash
                                                // key, or empty if none was recorded.
                                                String lastHash = spec.storage.getString(spec.getHashKey(), "");
                                                String oldPath = spec.getPath();
                                                // Example: listed hash abc, stored abc and the file
                                                // on disk gives false; a stored hash of xyz, an
                                                // empty path or a deleted file each gives true.
                                                update = !newHash.equals(lastHash) ||
                                                    TextUtils.isEmpty(oldPath) ||
                                                    !new File(oldPath).exists();
                                                spec.logger.debug(
                                                    String.format(
                                                        "%s: hash: %s path: %s exists: %s update: %s",
                                                            spec.name,
                                                            lastHash, oldPath, new File(oldPath).exists(), String.valueOf(update)
                                                    )
                                                    );
                                            }

                                            if(update) {
                                                final String defaultDownloadUrl = "https://files" +
                                                    ".example/storage/project/%s/files/%s/%s";
                                                // The template can be overridden in storage under
                                                // "remote:files:url" and must take three %s slots,
                                                // filled in order with carrier id, file name and
                                                // hash.
                                                String downloadUrl = String.format(
                                                    spec.storage.getString("remote:files:url", defaultDownloadUrl),
                                                    spec.carrierId,
                                                    spec.name,
                                                    fileObject.getValueForKey(spec.name)
                                                );
                                                spec.logger.debug("Perform request call to url:" + downloadUrl);
                                                // The download runs as a named task, and its
                                                // finished task, failed or not, is passed with the
                                                // files object to onDownloaded on the spec's
                                                // executor.
                                                NamedTaskRunner.run(spec.name, () -> spec.download(downloadUrl))
                                                    .continueWith(onDownload -> spec.onDownloaded(fileObject, onDownload), spec.executor);
                                            }
                                        }
                                    }
                                }
                                // The continuation's value is not used; null just ends the chain.
                                return null;
                            }, executor);
                }
            }

        });
        this.clientStore = clientStore;
        Logger.delegate.debug(LOG.tag, "create");
        this.storage = storage;
    }

}
