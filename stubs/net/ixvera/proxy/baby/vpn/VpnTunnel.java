// Stand-in for the VPN tunnel (Android's VPN layer and the proxy protocol), which can't run on
// these machines and is not rebuilt. Connecting opens a TCP connection to the node's host and port
// and holds it; disconnecting closes it.
package net.ixvera.proxy.baby.vpn;

import android.os.Handler;
import android.os.Looper;

import com.ssr.browser.github.database.Profile;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.function.Consumer;

public class VpnTunnel {
    private static final int CONNECT_TIMEOUT_MS = 5000;

    /** The held connection; null while disconnected. */
    private static Socket socket;

    public static boolean isConnected() {
        return socket != null;
    }

    /**
     * Off the main thread, connects to the node; gives whether that worked on the main looper. No
     * node (null) is a failed connection.
     */
    public static void connect(Profile node, Consumer<Boolean> onResult) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Socket held = null;
            if (node != null) {
                held = new Socket();
                try {
                    held.connect(new InetSocketAddress(node.host, node.port), CONNECT_TIMEOUT_MS);
                } catch (IOException | IllegalArgumentException e) {
                    close(held);
                    held = null;
                }
            }
            Socket result = held;
            main.post(() -> {
                socket = result;
                onResult.accept(result != null);
            });
        }, "vpn-connect").start();
    }

    public static void disconnect() {
        close(socket);
        socket = null;
    }

    private static void close(Socket s) {
        try {
            if (s != null) {
                s.close();
            }
        } catch (IOException ignored) {
        }
    }
}
