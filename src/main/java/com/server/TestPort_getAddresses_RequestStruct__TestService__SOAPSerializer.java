/*
 * Reads and writes the argument-free getAddresses request struct as an empty SOAP element. Reading
 * yields a new struct and requires the element to close at once. Writing emits neither attributes
 * nor content.
 */
package com.server;

import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import javax.xml.namespace.QName;

public class TestPort_getAddresses_RequestStruct__TestService__SOAPSerializer
        extends ObjectSerializerBase
        implements Initializable {
    
    public TestPort_getAddresses_RequestStruct__TestService__SOAPSerializer(
            QName type, boolean encodeType,
            boolean isNullable, java.lang.String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
    
    /**
     * Empty because the struct has no members, so no nested serializers are fetched from the
     * registry.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    }
    
    public Object doDeserialize(
            SOAPDeserializationState state,
            XMLReader reader,
            SOAPDeserializationContext context)
    throws Exception {
        
        com.server.TestPort_getAddresses_RequestStruct instance = new com.server.TestPort_getAddresses_RequestStruct();
        // Moves past the start tag; verifyReaderState throws unless the reader now sits at the
        // element's end, so a request element with children cannot be decoded.
        reader.nextElementContent();
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }
    
    public void doSerializeAttributes(
            Object obj,
            XMLWriter writer,
            SOAPSerializationContext context)
    throws Exception {
        
        // The cast rejects any object that is not a request struct with ClassCastException; there
        // are no fields to write as attributes.
        com.server.TestPort_getAddresses_RequestStruct instance = (com.server.TestPort_getAddresses_RequestStruct) obj;
    }
    
    public void doSerializeInstance(
            Object obj,
            XMLWriter writer,
            SOAPSerializationContext context)
    throws Exception {
        
        // Writes no child content, so the element stays empty.
        com.server.TestPort_getAddresses_RequestStruct instance = (com.server.TestPort_getAddresses_RequestStruct) obj;
    }
}
