/*
 * Checks the generated client side against the running service: the service factory's ports,
 * lookup by interface and by qualified name, and how failures surface. call points a stub at an
 * endpoint and invokes it, and assertAddresses checks the returned map.
 */
package com.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.rmi.RemoteException;
import java.util.HashMap;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

import org.junit.Test;

/**
 * Calls the deployed service through TestService_Impl and TestPort_Stub.
 */
public class TestServiceClientTest extends WebAppTestBase {

    /**
     * port must be both a Stub and a TestPort; the endpoint property sends the call to the test
     * server's random port.
     */
    private static HashMap call(Object port, String endpoint) throws RemoteException {
        ((Stub) port)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, endpoint);
        return ((TestPort) port).getAddresses();
    }

    private static void assertAddresses(HashMap addresses) {
        assertEquals("Olonga", addresses.get("name"));
        assertEquals("Australia", addresses.get("place"));
        // The size check rejects any entries beyond the two expected.
        assertEquals(2, addresses.size());
    }

    @Test
    public void testPortPortReturnsTheMap() throws Exception {
        assertAddresses(call(new TestService_Impl().getTestPortPort(), address));
    }

    @Test
    public void getPortHandsOutWorkingStubs() throws Exception {
        TestService_Impl service = new TestService_Impl();
        assertAddresses(call(service.getPort(TestPort.class), address));
        assertAddresses(call(service.getPort(new QName("http://mysite.com/wsdl", "TestPortPort"), TestPort.class), address));
        // A port name the service does not know must throw ServiceException rather than return a
        // stub.
        try {
            service.getPort(new QName("http://mysite.com/wsdl", "OtherPort"), TestPort.class);
            fail("unknown port");
        } catch (ServiceException expected) {
        }
    }

    @Test(expected = RemoteException.class)
    public void wrongAddressEndsInRemoteException() throws Exception {
        // The stub reports the failed call to a path with no service as a RemoteException.
        call(new TestService_Impl().getTestPortPort(), address.replace("/test", "/nothere"));
    }
}
