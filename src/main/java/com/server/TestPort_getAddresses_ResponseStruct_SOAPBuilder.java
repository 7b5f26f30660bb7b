/*
 * Fills in a response struct's result member during SOAP deserialization. setInstance must supply
 * the target struct first, because setMember writes through it and would fail on a null instance.
 */
package com.server;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

import java.util.HashMap;

public class TestPort_getAddresses_ResponseStruct_SOAPBuilder
        implements SOAPInstanceBuilder {
    
    public void setResult(
            HashMap value) {
        result = value;
    }
    
    /**
     * Index 0, the result member, reports GATES_INITIALIZATION combined with REQUIRES_CREATION;
     * any other index throws IllegalArgumentException.
     */
    public int memberGateType(int index) {
        switch (index) {
            case myRESULT_INDEX:
                return GATES_INITIALIZATION | REQUIRES_CREATION;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    public void construct() {
    }
    
    /**
     * For index 0 the value is cast to HashMap. Runtime errors such as a bad cast pass through
     * unchanged, while checked exceptions are wrapped in DeserializationException.
     */
    public void setMember(int index, Object value) {
        try {
            switch (index) {
                case myRESULT_INDEX:
                    _instance.setResult((HashMap) value);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }
    
    public void initialize() {
    }
    
    public void setInstance(Object obj) {
        this._instance = (com.server.TestPort_getAddresses_ResponseStruct) obj;
    }
    
    public Object getInstance() {
        return _instance;
    }
    
    private TestPort_getAddresses_ResponseStruct _instance;
    private HashMap result;
    private static final int myRESULT_INDEX = 0;
}
