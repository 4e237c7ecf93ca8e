/*
 * Stand-in for the Wi-Fi module in front of the real solar controller/inverter: the TCP server the app
 * connects its socket to (SocketUtil). It serves a DeviceStandIn on 127.0.0.1: it gathers the bytes each
 * connection sends until they end in a whole frame with a valid CRC, writes the device's answer (none
 * for a frame it ignores) and goes on with the next frame.
 * Run: java -cp target/test-classes com.zalroro.PhoneInvert0325.stub.TcpDeviceServer PORT
 */
package com.zalroro.PhoneInvert0325.stub;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TcpDeviceServer {

	private static final int MAX_BUFFER = 1024;

	private final DeviceStandIn device;
	private final ServerSocket serverSocket;
	private final List<Socket> connections = new ArrayList<>();
	private Thread acceptThread;

	/** port 0 takes a free port. */
	public TcpDeviceServer(DeviceStandIn device, int port) throws IOException {
		this.device = device;
		serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
	}

	public void start() {
		acceptThread = new Thread(this::acceptConnections, "TcpDeviceServer-" + getPort());
		acceptThread.setDaemon(true);
		acceptThread.start();
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public DeviceStandIn getDevice() {
		return device;
	}

	public void close() {
		try {
			serverSocket.close();
		} catch (IOException ignored) {
		}
		synchronized (connections) {
			for (Socket socket : connections) {
				try {
					socket.close();
				} catch (IOException ignored) {
				}
			}
			connections.clear();
		}
	}

	private void acceptConnections() {
		while (!serverSocket.isClosed()) {
			try {
				Socket socket = serverSocket.accept();
				synchronized (connections) {
					connections.add(socket);
				}
				Thread thread = new Thread(() -> serve(socket), "TcpDeviceServer-connection");
				thread.setDaemon(true);
				thread.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(Socket socket) {
		byte[] buffer = new byte[MAX_BUFFER];
		int length = 0;
		try (InputStream in = socket.getInputStream(); OutputStream out = socket.getOutputStream()) {
			byte[] chunk = new byte[256];
			int count;
			while ((count = in.read(chunk)) > 0) {
				if (length + count > MAX_BUFFER) {
					length = 0;
				}
				System.arraycopy(chunk, 0, buffer, length, count);
				length += count;
				// a whole frame ends the bytes received; bytes before it (a bad frame) are dropped
				for (int start = 0; start + 4 <= length; start++) {
					if (DeviceStandIn.crcValid(buffer, start, length)) {
						byte[] answer = device.answer(Arrays.copyOfRange(buffer, start, length));
						if (answer != null) {
							out.write(answer);
							out.flush();
						}
						length = 0;
						break;
					}
				}
			}
		} catch (IOException ignored) {
		} finally {
			synchronized (connections) {
				connections.remove(socket);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		TcpDeviceServer server = new TcpDeviceServer(new DeviceStandIn(), Integer.parseInt(args[0]));
		server.start();
		System.out.println("Device stand-in (controller id 1, inverter id " + DeviceStandIn.INVERTER_ID
				+ ") listening on 127.0.0.1:" + server.getPort());
		server.acceptThread.join();
	}
}
