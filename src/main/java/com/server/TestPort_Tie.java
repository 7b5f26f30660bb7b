/*
 * Server-side dispatcher that receives a SOAP request for getAddresses, calls the target TestPort
 * object, and writes the HashMap back as a SOAP response or fault. Handling runs through shared
 * request state. peekFirstBodyElement maps the body element name to an opcode.
 * readFirstBodyElement and processingHook both switch on that stored opcode to decode the request
 * and invoke the target. invoke_getAddresses then places either the response struct or a fault
 * block on the response. getMethodForOpcode exposes the matching interface Method and caches it
 * after the first lookup.
 */
package com.server;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.soap.SOAPConstants;
import com.sun.xml.rpc.server.StreamingHandlerState;
import com.sun.xml.rpc.server.TieBase;
import com.sun.xml.rpc.soap.message.SOAPBlockInfo;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;
import com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException;
import com.sun.xml.rpc.streaming.XMLReader;

import java.lang.reflect.Method;
import java.util.HashMap;

import javax.xml.namespace.QName;
import javax.xml.rpc.soap.SOAPFaultException;

public class TestPort_Tie extends TieBase implements
SerializerConstants {
    
    /**
     * One slot per operation, indexed by opcode, and filled lazily by getMethodForOpcode.
     */
    private Method[] methodMap = new Method[1];
    
    public TestPort_Tie() throws Exception {
        // The registry is built before the base constructor runs; initialize then copies both
        // serializers out of it, so the serializer fields are null only until this constructor
        // finishes.
        super(new TestService_SerializerRegistry().getRegistry());
        initialize(internalTypeMappingRegistry);
    }
    
    private static final QName 
            portName =
            new QName("http://mysite.com/wsdl", "TestPort");
    
    // Operation Constants
    private static final int getAddresses_OPCODE = 0;
    
    // Operation QNames
    private static final QName
    ns1_getAddresses_getAddresses_QNAME =
            new QName("http://mysite.com/wsdl", "getAddresses");
    private static final QName 
    ns2_getAddresses_TYPE_QNAME =
            new QName("http://mysite.com/types", "getAddresses");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myTestPort_getAddresses_RequestStruct__TestService__SOAPSerializer;
    private static final QName
    ns1_getAddresses_getAddressesResponse_QNAME =
            new QName("http://mysite.com/wsdl", "getAddressesResponse");
    private static final QName
    ns2_getAddressesResponse_TYPE_QNAME =
            new QName("http://mysite.com/types", "getAddressesResponse");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myTestPort_getAddresses_ResponseStruct__TestService__SOAPSerializer;
    
    // Namespace prefix declarations
    private static final java.lang.String[] myNamespace_declarations =
    {"ns0", "http://mysite.com/types", 
    "ns1",
    "http://java.sun.com/jax-rpc-ri/internal",};
    // Headers this port understands
    private static final javax.xml.namespace.QName[] understoodHeaderNames
    = new javax.xml.namespace.QName[] {};
    
    /**
     * Runs the operation for a decoded request: it unwraps the request struct, calls getAddresses
     * on the target and sets the response body. Only SOAPFaultException is caught here; any other
     * exception from the target propagates out of this method.
     */
    private void invoke_getAddresses(StreamingHandlerState state)throws Exception {
        com.server.TestPort_getAddresses_RequestStruct _myTestPort_getAddresses_request = null;
        Object _state = state.getRequest().getBody().getValue();
        if (_state instanceof SOAPDeserializationState) {
            _myTestPort_getAddresses_request = ((com.server.TestPort_getAddresses_RequestStruct)
            ((SOAPDeserializationState)_state).getInstance());
        } else {
            _myTestPort_getAddresses_request =
                    (com.server.TestPort_getAddresses_RequestStruct)_state;
        }
        try {
            // getTarget() must return an object implementing TestPort, otherwise this cast throws
            // ClassCastException.
            HashMap _myTestPort_getAddresses__return =
                    ((com.server.TestPort)
            getTarget()).getAddresses();
            // The map is wrapped in a response struct so the response serializer can write it
            // under the getAddressesResponse element.
            com.server.TestPort_getAddresses_ResponseStruct _ret = new com.server.TestPort_getAddresses_ResponseStruct();
            _ret.setResult(_myTestPort_getAddresses__return);
            
            SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns1_getAddresses_getAddressesResponse_QNAME);
            _bodyBlock.setValue(_ret);
            _bodyBlock.setSerializer(ns2_myTestPort_getAddresses_ResponseStruct__TestService__SOAPSerializer);
            state.getResponse().setBody(_bodyBlock);
        } catch (SOAPFaultException e) {
            // The fault copies the exception's code, string, actor and detail, and setFailure then
            // marks the response as a fault rather than a normal reply.
            SOAPFaultInfo soapFaultInfo = new SOAPFaultInfo(
                e.getFaultCode(),
                e.getFaultString(),
                e.getFaultActor(),
                e.getDetail());
            SOAPBlockInfo faultBlock = new SOAPBlockInfo(
                SOAPConstants.QNAME_SOAP_FAULT);
            faultBlock.setValue(soapFaultInfo);
            faultBlock.setSerializer((new SOAPFaultInfoSerializer(
                false /* isRpcEncoded */,
                e.getDetail() == null /* isWriteTargetFirst */)));
            
            state.getResponse().setBody(faultBlock);
            state.getResponse().setFailure(true);
        }
    }
    
    /**
     * Only the getAddresses element name is recognized. Its opcode is stored on the request for
     * the later read and processing steps, and any other name raises
     * SOAPProtocolViolationException.
     */
    protected void peekFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext context, StreamingHandlerState state) throws Exception {
        QName root = bodyReader.getName();
        if (root.equals(ns1_getAddresses_getAddresses_QNAME)) {
            state.getRequest().setOperationCode(getAddresses_OPCODE);
            return;
        }
        throw new SOAPProtocolViolationException("soap.operation.unrecognized",
                bodyReader.getName().toString());
        
    }
    
    /**
     * Relies on the opcode stored by peekFirstBodyElement: opcode 0 decodes the request struct,
     * and any other value is rejected as an unrecognized operation.
     */
    protected void readFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext context, StreamingHandlerState _state) throws Exception {
        int opcode = _state.getRequest().getOperationCode();
        switch (opcode) {
            case getAddresses_OPCODE: deserialize_getAddresses(bodyReader, context, _state); return;
            default: throw new SOAPProtocolViolationException("soap.operation.unrecognized", Integer.toString(opcode));
        }
    }
    
    /**
     * Whatever the serializer returns becomes the request body, which invoke_getAddresses later
     * unwraps if it is a SOAPDeserializationState.
     */
    private void deserialize_getAddresses(XMLReader bodyReader, SOAPDeserializationContext context, StreamingHandlerState _state) throws Exception {
        Object _myTestPort_getAddresses_request = ns2_myTestPort_getAddresses_RequestStruct__TestService__SOAPSerializer.deserialize(ns1_getAddresses_getAddresses_QNAME, bodyReader, context);
        SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns1_getAddresses_getAddresses_QNAME);
        _bodyBlock.setValue(_myTestPort_getAddresses_request);
        _state.getRequest().setBody(_bodyBlock);
    }
    
    /**
     * Dispatches the decoded request by the same stored opcode; an unknown opcode throws
     * SOAPProtocolViolationException.
     */
    protected void processingHook(StreamingHandlerState state) throws Exception {
        switch (state.getRequest().getOperationCode()) {
            case getAddresses_OPCODE:
                invoke_getAddresses(state);
                break;
            default:
                throw new SOAPProtocolViolationException("soap.operation.unrecognized", 
                    Integer.toString(state.getRequest().getOperationCode()));
        }            }
    
    public String getDefaultEnvelopeEncodingStyle() {
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }
    
    public String getImplicitEnvelopeEncodingStyle() {
        return "";
    }
    
    /**
     * Maps a body element name to an opcode: null gives -1, the getAddresses name gives 0, and
     * other names are left to the base class.
     */
    public int getOpcodeForFirstBodyElementName(QName name) {
        if (name == null) {
            return -1;
        }
        if (name.equals(ns1_getAddresses_getAddresses_QNAME)) {
            return getAddresses_OPCODE;
        }
        return super.getOpcodeForFirstBodyElementName(name);
    }
    
    
    /**
     * Reflectively finds the no-argument TestPort.getAddresses for opcode 0; any other opcode
     * leaves the result null.
     */
    private Method internalGetMethodForOpcode(int opcode)
    throws ClassNotFoundException, NoSuchMethodException {
        Method method = null;
        switch (opcode) {
            case getAddresses_OPCODE:
                method = TestPort.class.getMethod("getAddresses", new Class[] {
                });
                break;
        }
        return method;
    }
    
    public Method getMethodForOpcode(int opcode)
    throws ClassNotFoundException, NoSuchMethodException {
        // Only opcode 0 fits the one-slot cache, so -1, 1 or any other value returns null before
        // indexing. For 0, the first call looks up the Method and stores it in methodMap[0], and
        // later calls return that cached Method.
        if (opcode <= -1) {
            return null;
        }
        if (opcode >= 1) {
            return null;
        }
        if (methodMap[opcode] == null) {
            methodMap[opcode] = internalGetMethodForOpcode(opcode);
        }
        return methodMap[opcode];
    }
    
    protected String[] getNamespaceDeclarations() {
        return myNamespace_declarations;
    }
    
    public QName[] getUnderstoodHeaders() {
        return understoodHeaderNames;
    }
    
    protected boolean preHandlingHook(StreamingHandlerState state) throws Exception {
        return super.preHandlingHook(state);
    }
    
    protected void postResponseWritingHook(StreamingHandlerState state) throws Exception {
        super.postResponseWritingHook(state);
    }
    
    // Initialize this object
    private void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // The constructor calls this, so both serializer fields are set before the object can
        // handle a request.
        ns2_myTestPort_getAddresses_RequestStruct__TestService__SOAPSerializer =
                (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", TestPort_getAddresses_RequestStruct.class, ns2_getAddresses_TYPE_QNAME);
        ns2_myTestPort_getAddresses_ResponseStruct__TestService__SOAPSerializer =
                (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", TestPort_getAddresses_ResponseStruct.class, ns2_getAddressesResponse_TYPE_QNAME);
    }
}
