/*
 * Drives the deployed SOAP endpoint over raw HTTP to see exactly what goes over the wire. Each
 * test passes a body element to post, which wraps it in an envelope declaring SOAP encoding, sends
 * it to the address set up by WebAppTestBase and returns the reply as text. The tests then search
 * that text for expected elements or fault messages.
 */
package com.server;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.junit.Test;

/**
 * Posts SOAP 1.1 rpc/encoded envelopes to the deployed TestPort_Tie.
 */
public class TestPortServiceTest extends WebAppTestBase {

    private static String post(String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        // SOAP 1.1 over HTTP requires the SOAPAction header, so it is sent with an empty quoted
        // value.
        connection.setRequestProperty("SOAPAction", "\"\"");
        OutputStream out = connection.getOutputStream();
        out.write(("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
            + " soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
            + "<soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>").getBytes("UTF-8"));
        out.close();
        // HttpURLConnection throws on getInputStream for status 400 and up, and SOAP 1.1 faults
        // come back as 500, so their bodies are read from the error stream.
        InputStream in = connection.getResponseCode() < 400
            ? connection.getInputStream() : connection.getErrorStream();
        return new String(in.readAllBytes(), "UTF-8");
    }

    @Test
    public void getAddressesReturnsTheMap() throws Exception {
        String reply = post("<getAddresses xmlns=\"http://mysite.com/wsdl\"/>");
        assertTrue(reply, reply.contains("getAddressesResponse"));
        // (?s) lets . match newlines, and String.matches must cover the whole reply, hence the
        // leading and trailing .*; [^>]* skips attributes such as type annotations on key and
        // value.
        assertTrue(reply, reply.matches("(?s).*<key[^>]*>name</key><value[^>]*>Olonga</value>.*"));
        assertTrue(reply, reply.matches("(?s).*<key[^>]*>place</key><value[^>]*>Australia</value>.*"));
    }

    @Test
    public void badRequestsAreAnsweredWithFaults() throws Exception {
        String reply = post("<foo xmlns=\"http://mysite.com/wsdl\"/>");
        assertTrue(reply, reply.contains("<env:Fault>"));
        assertTrue(reply, reply.contains("unrecognized operation"));

        // Names a known operation but adds an unexpected child element, so the fault is expected
        // to report that the element's end was wanted.
        reply = post("<getAddresses xmlns=\"http://mysite.com/wsdl\"><x/></getAddresses>");
        assertTrue(reply, reply.contains("<env:Fault>"));
        assertTrue(reply, reply.contains("expected: END"));
    }

    @Test
    public void constructionAppliesTheXmlLoggingConfiguration() {
        // Resetting first removes any existing appenders, so the assertion only passes if
        // constructing the implementation loads the logging configuration again.
        LogManager.resetConfiguration();
        new TestPortImpl();
        assertNotNull(Logger.getRootLogger().getAppender("console"));
    }
}
