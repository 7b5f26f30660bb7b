package com.server;

import javax.xml.rpc.Stub;

/**
 * Example client: calls getAddresses on the service at the address given as the only argument,
 * e.g. http://localhost:8080/test, and prints the map it returns.
 */
public class TestClient {

    public static void main(String[] args) throws Exception {
        TestPort port = new TestService_Impl().getTestPortPort();
        ((Stub) port)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, args[0]);
        System.out.println(port.getAddresses());
    }
}
