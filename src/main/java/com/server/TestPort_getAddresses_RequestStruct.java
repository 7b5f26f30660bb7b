/*
 * Empty request body for getAddresses, which takes no arguments.
 */
package com.server;

public class TestPort_getAddresses_RequestStruct {
    
    public TestPort_getAddresses_RequestStruct(){
        
    }
    
}
