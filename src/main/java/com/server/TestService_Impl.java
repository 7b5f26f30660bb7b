/*
 * Client-side service that hands out TestPort stubs for its single TestPortPort port. The
 * constructor gives the base service its name, that one port name and the type mapping registry
 * from TestService_SerializerRegistry. Both getPort variants and getTestPortPort build a new stub
 * on every call. Each stub is wired with the handlers registered for the port and with the base
 * class's internal type registry.
 */
package com.server;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.client.HandlerChainImpl;
import com.sun.xml.rpc.client.ServiceExceptionImpl;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.ServiceException;

public class TestService_Impl extends BasicService implements TestService {
    
    private static final QName serviceName =
        new QName("http://mysite.com/wsdl", "TestService");
    private static final QName ns1_TestPortPort_QNAME =
        new QName("http://mysite.com/wsdl", "TestPortPort");
    private static final Class testPort_PortClass = TestPort.class;

    public TestService_Impl() {
        super(
            serviceName,
            new QName[] { ns1_TestPortPort_QNAME },
            new TestService_SerializerRegistry().getRegistry());
    }

    /**
     * Only the TestPortPort port name paired with the TestPort interface is served here. Other pairs
     * go to BasicService, and failures while building the stub become a ServiceException.
     */
    public Remote getPort(QName portName, Class serviceDefInterface)
        throws ServiceException
    {
        try {
            if (
                portName.equals(ns1_TestPortPort_QNAME)
                    && serviceDefInterface.equals(testPort_PortClass))
            {
                return getTestPortPort();
            }
        } catch (Exception e) {
            throw new ServiceExceptionImpl(
                new LocalizableExceptionAdapter(e));
        }
        return super.getPort(portName, serviceDefInterface);
    }

    /**
     * Matches on the interface alone. Any other interface falls through to BasicService.
     */
    public Remote getPort(Class serviceDefInterface)
        throws ServiceException
    {
        try {
            if (serviceDefInterface.equals(testPort_PortClass)) {
                return getTestPortPort();
            }
        } catch (Exception e) {
            throw new ServiceExceptionImpl(
                new LocalizableExceptionAdapter(e));
        }
        return super.getPort(serviceDefInterface);
    }

    public TestPort getTestPortPort() {
        String[] roles = new String[0];
        // Built from the handlers registered under this port's name, with an empty role list.
        HandlerChainImpl handlerChain =
            new HandlerChainImpl(
                getHandlerRegistry().getHandlerChain(ns1_TestPortPort_QNAME));
        handlerChain.setRoles(roles);
        TestPort_Stub stub =
            new TestPort_Stub(handlerChain);
        try {
            // The stub obtains its serializers here. A JAXRPCException passes through unchanged,
            // and any other failure is wrapped in one that keeps its message and cause.
            stub._initialize(super.internalTypeRegistry);
        } catch (JAXRPCException e) {
            throw e;
        } catch (Exception e) {
            throw new JAXRPCException(e.getMessage(), e);
        }
        return stub;
    }
}
