package app.vpn.network.probe;

import bolts.Task;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Checks that the network reaches the internet unchanged: the probe URL must answer 204 with no
 * body, as a captive portal would not.
 */
public class NetworkProbe {
    /**
     * Set when the SDK starts, to the backend's probe address.
     */
    public static volatile String probeUrl = "";

    public final SocketProtector protector;

    public NetworkProbe(SocketProtector protector) {
        this.protector = protector;
    }

    public Task<ProbeResult> probe() {
        return Task.callInBackground(() -> {
            URL url = new URL(probeUrl);
            try (Socket socket = new Socket()) {
                // Protected before connecting, so the connection itself goes the way the protector
                // sets.
                protector.protect(socket);
                // A URL with no explicit port gives -1, so the scheme's default port is used
                // instead. The connect and each read wait at most 5000 ms.
                socket.connect(new InetSocketAddress(url.getHost(), url.getPort() < 0 ? url.getDefaultPort() : url.getPort()), 5000);
                socket.setSoTimeout(5000);
                OutputStream out = socket.getOutputStream();
                // HTTP/1.0 with a Host header, so the server can close after one answer. Only the
                // status line is read.
                out.write(("GET " + url.getFile() + " HTTP/1.0\r\nHost: " + url.getHost() + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.flush();
                String status = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII)).readLine();
                // For example, "HTTP/1.1 204 No Content" passes, while "HTTP/1.1 200 OK" or a
                // closed stream (null) fails. The \b keeps "2040" from matching.
                return new ProbeResult(status != null && status.matches("HTTP/1\\.[01] 204\\b.*"));
            }
        });
    }
}
