/*
 * Remote interface with one operation, getAddresses, returning a HashMap over RMI.
 */
package com.server;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashMap;

public interface TestPort extends Remote {
    public HashMap getAddresses() throws RemoteException;
}
