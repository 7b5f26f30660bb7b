/*
 * Receives the result map once deferred SOAP decoding completes, and stores it into a response
 * object that setInstance supplied beforehand.
 */
package com.server;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

import java.util.HashMap;

public class TestPort_getAddresses_ResponseStruct__TestService__SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    private TestPort_getAddresses_ResponseStruct _instance;
    private HashMap result;

    public void setResult(HashMap result) {
        this.result = result;
    }
    private static final int myRESULT_INDEX = 0;

    /**
     * Slot 0 is the only member, and any other index throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case myRESULT_INDEX:
                return GATES_INITIALIZATION | REQUIRES_CREATION;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct() {

    }

    /**
     * setInstance must run first, or _instance is null. Runtime exceptions pass through unchanged,
     * and any checked one is wrapped in a DeserializationException.
     */
    public void setMember(int memberIndex, Object member) {
        try {
            switch (memberIndex) {
                case myRESULT_INDEX:
                    _instance.setResult((java.util.HashMap) member);
                    break;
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

    /**
     * Throws ClassCastException for anything but a response object.
     */
    public void setInstance(Object instance) {
        _instance = (TestPort_getAddresses_ResponseStruct) instance;
    }

    public Object getInstance() {
        return _instance;
    }    
}
