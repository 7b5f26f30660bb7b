/*
 * Declares the service whose one accessor returns a TestPort proxy.
 */
package com.server;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface TestService extends Service {
    public TestPort getTestPortPort() throws ServiceException;
}
