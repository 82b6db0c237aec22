package app.vpn.network.probe;

import java.net.DatagramSocket;
import java.net.Socket;

/**
 * Keeps a socket's traffic out of the VPN.
 */
public interface SocketProtector {

    /**
     * The overloads take a raw descriptor or either kind of socket.
     */
    boolean protect(int fd);

    boolean protect(DatagramSocket datagramSocket);

    boolean protect(Socket socket);
}
