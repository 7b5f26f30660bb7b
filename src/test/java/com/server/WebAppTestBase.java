/*
 * Starts one embedded server per test class before its tests and stops it after them, publishing
 * the service URL in address for subclasses.
 */
package com.server;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Serves src/main/webapp on embedded Jetty at a free port, as the deployed web app runs.
 */
public abstract class WebAppTestBase {

    protected static Server server;
    protected static String address;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so the real port is read back after start.
        server = new Server(0);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        // Classes are looked up in the test classpath first, before the web app's own.
        webapp.setParentLoaderPriority(true);
        server.setHandler(webapp);
        server.start();
        address = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/test";
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }
}
