/*
 * Encodes and decodes the argument-free getAddresses request struct as an element with no content.
 * Decoding builds a new empty struct and requires the element to end immediately. Encoding writes
 * no attributes and no child content.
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

public class TestPort_getAddresses_RequestStruct_SOAPSerializer
        extends ObjectSerializerBase
        implements Initializable {
    
    public TestPort_getAddresses_RequestStruct_SOAPSerializer(
            QName type, boolean encodeType,
            boolean isNullable, java.lang.String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
    
    /**
     * Nothing to set up, because the struct has no members that need nested serializers.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    }
    
    public Object doDeserialize(
            SOAPDeserializationState state,
            XMLReader reader,
            SOAPDeserializationContext context)
    throws Exception {
        
        com.server.TestPort_getAddresses_RequestStruct instance = new com.server.TestPort_getAddresses_RequestStruct();
        // Advances past the start tag. verifyReaderState then throws unless the reader is at the
        // element's end, so any child content in the request element makes decoding fail.
        reader.nextElementContent();
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }
    
    public void doSerializeAttributes(
            Object obj,
            XMLWriter writer,
            SOAPSerializationContext context)
    throws Exception {
        
        // The cast only checks the object's type and throws ClassCastException for anything else;
        // with no fields, there are no attributes to write.
        com.server.TestPort_getAddresses_RequestStruct instance = (com.server.TestPort_getAddresses_RequestStruct) obj;
    }
    
    public void doSerializeInstance(
            Object obj,
            XMLWriter writer,
            SOAPSerializationContext context)
    throws Exception {
        
        // No child content is written, which leaves an empty element.
        com.server.TestPort_getAddresses_RequestStruct instance = (com.server.TestPort_getAddresses_RequestStruct) obj;
    }
}
