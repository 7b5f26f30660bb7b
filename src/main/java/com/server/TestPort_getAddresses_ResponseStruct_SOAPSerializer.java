/*
 * Converts a getAddresses response object to and from SOAP-encoded XML, as one HashMap member
 * carried in a child element named result with no namespace. The map itself goes through a
 * serializer looked up in initialize, so initialize must run before any serialize or deserialize
 * call. When the map cannot be finished at once, a builder fills the response in later.
 */
package com.server;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

public class TestPort_getAddresses_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    private static final javax.xml.namespace.QName ns1_result_QNAME = new javax.xml.namespace.QName("", "result");
    private static final javax.xml.namespace.QName ns2_hashMap_TYPE_QNAME = com.sun.xml.rpc.encoding.InternalEncodingConstants.QNAME_TYPE_HASH_MAP;
    /**
     * Set only by initialize. Until then it is null, and any serialize or deserialize call fails
     * with a NullPointerException.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_hashMap__MapSerializer;
    /**
     * Slot number of the result member, which registerWithMemberState passes on so the builder
     * knows which member a late value fills.
     */
    private static final int myRESULT_INDEX = 0;

    public TestPort_getAddresses_ResponseStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
        // Looks up the SOAP 1.1 encoding serializer for HashMap under the standard hash-map type
        // name.
        ns2_myns2_hashMap__MapSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.util.HashMap.class, ns2_hashMap_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        TestPort_getAddresses_ResponseStruct memberInstance = new TestPort_getAddresses_ResponseStruct();
        boolean memberInstanceComplete = true;
        TestPort_getAddresses_ResponseStruct_SOAPBuilder memberBuilder = null;
        // Moves to the first child. On an empty body the reader is already at END, so sawContent
        // is false and result stays unset.
        reader.nextElementContent();
        javax.xml.namespace.QName elementName = reader.getName();
        boolean sawContent = reader.getState() == XMLReader.START;
        if (sawContent) {
            if (!elementName.equals(ns1_result_QNAME)) {
                throw new DeserializationException("soap.unexpectedElementName", new Object[] { ns1_result_QNAME, elementName });
            }
            java.lang.Object member = ns2_myns2_hashMap__MapSerializer.deserialize(ns1_result_QNAME, reader, context);
            // A state object in place of a map means the value is not complete yet. Slot 0 is then
            // filled through the builder, and the state is returned in place of the instance.
            if (member instanceof SOAPDeserializationState) {
                if (memberBuilder == null) {
                    memberBuilder = new TestPort_getAddresses_ResponseStruct_SOAPBuilder();
                }
                memberInstanceComplete = false;
                state = registerWithMemberState(memberInstance, state, member, myRESULT_INDEX, memberBuilder);
            } else {
                memberInstance.setResult((java.util.HashMap)member);
            }
            reader.nextElementContent();
        }
        // Allows at most one child. A second child element leaves the reader off END, and this
        // check fails.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return memberInstanceComplete ? memberInstance : state;
    }

    public void doSerializeAttributes(Object instance, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        TestPort_getAddresses_ResponseStruct instance_ = (TestPort_getAddresses_ResponseStruct)instance;

    }

    public void doSerializeInstance(Object instance, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        TestPort_getAddresses_ResponseStruct instance_ = (TestPort_getAddresses_ResponseStruct)instance;
        ns2_myns2_hashMap__MapSerializer.serialize(instance_.getResult(), ns1_result_QNAME, null, writer, context);
    }

    /**
     * Left empty, so the enclosing element is accepted under any name.
     */
    protected void verifyName(XMLReader reader, javax.xml.namespace.QName name) throws Exception {

    }
}
