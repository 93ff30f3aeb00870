/*
 * Points the app's root, gallery image and GCM addresses at one local HttpServer, started on first
 * use, so tests can see what the app sends. Each request joins the shared queue as path, space and
 * body, and await consumes that queue in order.
 */
package com.calteren.campiglio;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The app with its servers on 127.0.0.1: one JDK HttpServer records each request ("path body") and
 * serves any gallery image as the large notification icon.
 */
public class TestGeneral extends GeneralCampiglio {

	static final BlockingQueue<String> requests = new LinkedBlockingQueue<String>();
	private static HttpServer server;

	private static synchronized String host() {
		if (server == null) {
			try {
				// Port 0 lets the system pick a free port, read back on the return line.
				server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			server.createContext("/", exchange -> {
				String path = exchange.getRequestURI().getPath();
				requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				byte[] answer = path.startsWith("/system/original/")
						? Files.readAllBytes(Paths.get("src/main/res/drawable/notification_icon_large.png")) : new byte[0];
				// Length -1 tells the JDK server no body follows, which is the case for every path
				// outside the gallery.
				exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
				exchange.getResponseBody().write(answer);
				exchange.close();
			});
			server.start();
		}
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	/** The body of the next request to path, dropping others. */
	static String await(String path) throws InterruptedException {
		// Each poll waits up to 10 seconds, so the loop ends on a match or a 10-second silence;
		// non-matching requests are lost.
		for (String request; (request = requests.poll(10, TimeUnit.SECONDS)) != null;) {
			if (request.startsWith(path + " ")) {
				return request.substring(path.length() + 1);
			}
		}
		throw new AssertionError("no request to " + path);
	}

	@Override
	public String getRootURL() {
		return "http://" + host();
	}

	@Override
	public String getGalleryImageURL() {
		return getRootURL() + "/system/original/";
	}

	@Override
	public String getGCMServerURL() {
		return host();
	}
}
