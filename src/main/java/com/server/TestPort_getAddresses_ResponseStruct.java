/*
 * Bean holding the HashMap result of getAddresses. It has a no-argument constructor and a setter
 * so deserializers can fill it after creating it.
 */
package com.server;

import java.util.HashMap;

public class TestPort_getAddresses_ResponseStruct {

    
    protected HashMap result;
    
    public TestPort_getAddresses_ResponseStruct(){
        
    }
    
    public TestPort_getAddresses_ResponseStruct(HashMap result){
        this.result=result;
    }
    
    public HashMap getResult(){
        return result; 
    }
    
    public void setResult(HashMap result){
        this.result=result;
    }
}
