/*
 * Starts a local file server on port 8089 that serves the directory stubs/content. It then runs
 * StartSession under JUnit, so the Robolectric runner provides an Android environment. The first
 * argument is passed through a system property: "video" runs the video ad example, and anything
 * else or nothing runs the app. Failure traces are printed, and the exit code is 0 only if the run
 * succeeded.
 */
package com.solvavia.channelnine.tvhd.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;

import stubserver.StubServer;

/**
 * The app's start: serves stubs/content on this machine and runs the launcher activity under
 * Robolectric as its host (StartSession). The argument "video" runs the video ad module's example.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        // StartSession reads this property. With no argument it is "app".
        System.setProperty("start.mode", args.length > 0 ? args[0] : "app");
        StubServer server = null;
        try {
            // If the port is already taken, the server already listening there is used, and server
            // stays null so nothing is stopped at the end.
            server = StubServer.start(8089, new File("stubs/content"));
        } catch (java.net.BindException e) {
            System.out.println("port 8089 is taken: using the server already there");
        }
        // Running the class through JUnit is what makes RobolectricTestRunner set up the Android
        // environment before run() executes.
        Result result = JUnitCore.runClasses(StartSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        if (server != null) {
            server.stop();
        }
        // Exits explicitly, so any threads still running cannot keep the JVM alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
