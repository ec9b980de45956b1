/*
 * Shared starting point for the local HTTP server that the tests load their sample content from.
 */
package com.solvavia.channelnine.tvhd;

import java.io.File;

import stubserver.StubServer;

/** Starts the stand-in server on the sample content once per test run, at the server_url port. */
public final class TestServer {
    /**
     * Stays null if binding failed, so each later start() tries again.
     */
    private static StubServer server;

    public static synchronized void start() throws Exception {
        if (server == null) {
            try {
                server = StubServer.start(8089, new File("stubs/content"));
            } catch (java.net.BindException e) {
                // Another run on this machine already serves the same folder there.
            }
        }
    }
}
