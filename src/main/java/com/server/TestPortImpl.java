/*
 * Serves getAddresses by building a new two-entry map on each call, and configures log4j from a
 * log4j.xml file under the app_home directory when constructed.
 */
package com.server;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

public class TestPortImpl implements TestPort {
    
    protected static final Logger logger = Logger.getLogger(TestPortImpl.class);
    
    public TestPortImpl() {
        // Throws MissingResourceException if the system bundle or its app_home key is absent, so
        // construction fails.
        ResourceBundle systemBundle = ResourceBundle.getBundle("system");
        String rootpath = systemBundle.getString("app_home");

        DOMConfigurator.configure(rootpath + "/log4j.xml");
    }
	
    public HashMap getAddresses() throws RemoteException {
        HashMap addrHM = new HashMap();
        addrHM.put("name", "Olonga");
        addrHM.put("place", "Australia");
        
        return addrHM;
    }
    
}
