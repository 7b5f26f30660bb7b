/*
 * Client-side proxy that turns a getAddresses call into a SOAP request and turns the SOAP reply
 * back into a HashMap. _initialize must run before the first call, because it fills the two
 * serializer fields the call path uses. getAddresses tags the request with opcode 0, sends it to
 * the address held in the standard endpoint property, and reads the response body. While the reply
 * is read, _readFirstBodyElement uses that same opcode to pick _deserialize_getAddresses, which
 * stores the decoded response struct as the body that getAddresses then reads.
 */
package com.server;

import com.sun.xml.rpc.client.SenderException;
import com.sun.xml.rpc.client.StreamingSenderState;
import com.sun.xml.rpc.client.StubBase;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.soap.message.InternalSOAPMessage;
import com.sun.xml.rpc.soap.message.SOAPBlockInfo;
import com.sun.xml.rpc.streaming.XMLReader;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashMap;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.HandlerChain;

public class TestPort_Stub
    extends StubBase
    implements com.server.TestPort, Remote
{
    public TestPort_Stub(HandlerChain handlerChain) {
        super(handlerChain);
    }
    
    public HashMap getAddresses() throws RemoteException {
        try {
            // Starts a per-call sender state through the handler chain; its request and response
            // messages carry this call's data.
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            // _readFirstBodyElement switches on the opcode set here when the reply arrives, so it
            // must stay equal to getAddresses_OPCODE.
            _request.setOperationCode(getAddresses_OPCODE);
            
            // getAddresses takes no arguments, so the request struct is empty; it still gives the
            // serializer something to write under the operation's element name.
            com.server.TestPort_getAddresses_RequestStruct request = new com.server.TestPort_getAddresses_RequestStruct();
            SOAPBlockInfo _block = new SOAPBlockInfo(ns1_getAddresses_getAddresses_QNAME);
            _block.setValue(request);
            _block.setSerializer(ns2_myTestPort_getAddresses_RequestStruct_SOAPSerializer);
            
            _request.setBody(_block);
            
            _state.getMessageContext().setProperty(
                "http.soap.action", "");
            
            // The target URL is read from the standard endpoint address property set on this stub.
            String _invAddress = (String)
            _getProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY);
            
            _send(_invAddress, _state);
            InternalSOAPMessage _response = _state.getResponse();
            Object _responseStruct = _response.getBody().getValue();
            // The body value is either the response struct itself or a SOAPDeserializationState
            // wrapping it; getInstance unwraps the latter before the cast.
            if (_responseStruct instanceof SOAPDeserializationState) {
                _responseStruct = ((SOAPDeserializationState)_responseStruct).getInstance();
            }
            return ((com.server.TestPort_getAddresses_ResponseStruct)_responseStruct).getResult();
        } catch (RemoteException re) {
            // Exception mapping: RemoteException passes through, while JAXRPCException and any
            // checked exception are wrapped in a RemoteException with the same message. Other
            // runtime exceptions are rethrown unchanged, so callers see only RemoteException or
            // unchecked errors.
            throw re;
        } catch (JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new RemoteException(e.getMessage(), e);
            }        }
    }
    
    /**
     * Picks the response decoder by the opcode stored on the request: 0 goes to
     * _deserialize_getAddresses, and any other value raises a SenderException naming the opcode.
     */
    protected void _readFirstBodyElement(XMLReader xmlReader, SOAPDeserializationContext deserializationContext, StreamingSenderState _state) throws Exception {
        int opcode = _state.getRequest().getOperationCode();
        switch (opcode) {
            case getAddresses_OPCODE: _deserialize_getAddresses(xmlReader, deserializationContext, _state); return;
            default: throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(opcode));
        }
    }
    
    /**
     * Decodes the reply element with the response-struct serializer and installs the result as the
     * response body, which is where getAddresses reads it back.
     */
    private void _deserialize_getAddresses(XMLReader xmlReader, SOAPDeserializationContext deserializationContext, StreamingSenderState _state) throws Exception {
        Object returnValue = ns2_myTestPort_getAddresses_ResponseStruct_SOAPSerializer.deserialize(ns1_getAddresses_getAddressesResponse_QNAME, xmlReader, deserializationContext);
        SOAPBlockInfo _body = new SOAPBlockInfo(ns1_getAddresses_getAddressesResponse_QNAME);
        _body.setValue(returnValue);
        
        _state.getResponse().setBody(_body);
    }
    
    public String _getDefaultEnvelopeEncodingStyle() {
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }
    
    public String _getImplicitEnvelopeEncodingStyle() {
        return "";
    }
    
    public String _getEncodingStyle() {
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }
    
    /**
     * The encoding style is fixed to SOAP encoding, so any attempt to change it throws
     * UnsupportedOperationException.
     */
    public void _setEncodingStyle(String encodingStyle) {
        throw new UnsupportedOperationException("cannot set encoding style");
    }
    
    /**
     * Prefix and URI pairs flattened into one array: each even index holds a prefix and the next
     * entry holds its namespace.
     */
    protected String[] _getNamespaceDeclarations() {
        return myNamespace_declarations;
    }
    
    public QName[] _getUnderstoodHeaders() {
        return understoodHeaderNames;
    }
    
    protected void _preHandlingHook(StreamingSenderState _state) throws Exception {
        super._preHandlingHook(_state);
    }
    
    protected boolean _preRequestSendingHook(StreamingSenderState _handlerState) throws Exception {
        return super._preRequestSendingHook(_handlerState);
    }
    
    // Initialize this object
    public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Both serializers are looked up by SOAP encoding style, Java class and XML type QName.
        // Until this runs the fields are null, and getAddresses cannot serialize its request.
        super._initialize(registry);
        
        ns2_myTestPort_getAddresses_RequestStruct_SOAPSerializer =
                (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", TestPort_getAddresses_RequestStruct.class, ns2_getAddresses_TYPE_QNAME);
        ns2_myTestPort_getAddresses_ResponseStruct_SOAPSerializer =
                (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", TestPort_getAddresses_ResponseStruct.class, ns2_getAddressesResponse_TYPE_QNAME);
    }
    
    private static final QName _portName =
            new QName("http://mysite.com/wsdl", "TestPort");
    // Operation Constants
    private static final int getAddresses_OPCODE = 0;
    
    // Operation QNames
    private static final QName ns1_getAddresses_getAddresses_QNAME = new QName(
    "http://mysite.com/wsdl", "getAddresses");
    private static final QName ns2_getAddresses_TYPE_QNAME = new QName(
            "http://mysite.com/types", "getAddresses");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myTestPort_getAddresses_RequestStruct_SOAPSerializer;
    /**
     * Element name of the reply body; it is used both to decode the reply and to label the stored
     * block.
     */
    private static final QName ns1_getAddresses_getAddressesResponse_QNAME = new QName(
            "http://mysite.com/wsdl", "getAddressesResponse");
    private static final QName ns2_getAddressesResponse_TYPE_QNAME = new QName(
            "http://mysite.com/types", "getAddressesResponse");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myTestPort_getAddresses_ResponseStruct_SOAPSerializer;
    
    // Namespace prefix declarations
    private static final java.lang.String[] myNamespace_declarations = {
        "ns0", "http://mysite.com/types", 
        "ns1", "http://java.sun.com/jax-rpc-ri/internal", 
    };
    /**
     * Empty array, so the stub declares no SOAP headers as understood.
     */
    private static final javax.xml.namespace.QName[] understoodHeaderNames = new javax.xml.namespace.QName[] {  };
}
