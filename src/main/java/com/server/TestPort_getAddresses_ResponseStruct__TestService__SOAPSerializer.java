/*
 * Reads and writes the getAddresses response under SOAP 1.1 encoding, with its single HashMap
 * member held in a result child element. initialize must run first to obtain the map serializer
 * that does the member's work. When that serializer returns a pending state, the paired builder
 * finishes the response afterwards.
 */
package com.server;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.InternalEncodingConstants;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import java.util.HashMap;

import javax.xml.namespace.QName;

public class TestPort_getAddresses_ResponseStruct__TestService__SOAPSerializer
    extends ObjectSerializerBase
    implements com.sun.xml.rpc.encoding.Initializable
{

    private static final javax.xml.namespace.QName
        ns1_result_QNAME =
            new javax.xml.namespace.QName("", "result");

    private static final javax.xml.namespace.QName
        ns2_hashMap_TYPE_QNAME =
            InternalEncodingConstants.QNAME_TYPE_HASH_MAP;

    /**
     * Null until initialize runs, and every serialize and deserialize call goes through it.
     */
    private CombinedSerializer ns2_myns2_hashMap__MapSerializer;

    /**
     * Member slot 0. The builder's memberGateType and setMember accept only this index.
     */
    private static final int myRESULT_INDEX = 0;

    public TestPort_getAddresses_ResponseStruct__TestService__SOAPSerializer(
            QName type,
        boolean encodeType,
        boolean isNullable,
        String encodingStyle)
    {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception
    {
        // Keyed by the SOAP 1.1 encoding, the HashMap class and the standard hash-map type name.
        ns2_myns2_hashMap__MapSerializer = 
            (CombinedSerializer)registry.getSerializer(
                                        "http://schemas.xmlsoap.org/soap/encoding/",
                                        HashMap.class,
            ns2_hashMap_TYPE_QNAME);
    }
    public Object doDeserialize(
        SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context)
        throws Exception
    {
        TestPort_getAddresses_ResponseStruct memberInstance =
            new TestPort_getAddresses_ResponseStruct();
        boolean memberInstanceComplete = true;
        // Created only when the map arrives incomplete; otherwise it stays null.
        TestPort_getAddresses_ResponseStruct__TestService__SOAPBuilder
            memberBuilder = null;

        reader.nextElementContent();
        QName elementName = reader.getName();
        // START means a child element exists. An empty body leaves the reader at END, and the
        // response comes back with no result set.
        boolean sawContent = reader.getState() == XMLReader.START;
        if (sawContent) {
            // The only child accepted is result in the empty namespace. Any other name throws.
            if (!elementName.equals(ns1_result_QNAME)) {
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] { ns1_result_QNAME, elementName });
            }

            Object member =
                ns2_myns2_hashMap__MapSerializer.deserialize(
                    ns1_result_QNAME,
                    reader,
                    context);
            // A SOAPDeserializationState here means the map is not finished yet. The response is
            // then completed later by the builder's setMember for slot 0.
            if (member instanceof SOAPDeserializationState) {
                if (memberBuilder == null) {
                    memberBuilder =
                        new TestPort_getAddresses_ResponseStruct__TestService__SOAPBuilder();
                }
                memberInstanceComplete = false;
                // The state returned by registerWithMemberState replaces the one passed in, and it
                // is what the caller receives.
                state =
                    registerWithMemberState(
                        memberInstance,
                        state,
                        member,
                        myRESULT_INDEX,
                        memberBuilder);
            } else {
                memberInstance.setResult(
                    (HashMap)member);
            }

            // Steps past the result element so that the END check below sees the enclosing closing
            // tag.
            reader.nextElementContent();


        }
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // Returns either the finished response or the pending state that will later yield it.
        return memberInstanceComplete ? memberInstance : state;
    }

    public void doSerializeAttributes(
        Object instance,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception
    {
        TestPort_getAddresses_ResponseStruct instance_ =
            (TestPort_getAddresses_ResponseStruct)instance;

    }

    public void doSerializeInstance(
        Object instance,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception
    {
        TestPort_getAddresses_ResponseStruct instance_ =
            (TestPort_getAddresses_ResponseStruct)instance;

        // Writes the map as a result element with an empty namespace.
        ns2_myns2_hashMap__MapSerializer.serialize(
            instance_.getResult(),
            ns1_result_QNAME,
            null,
            writer,
            context);
    }

    /**
     * Left empty, so the enclosing element is never checked by name.
     */
    protected void verifyName(XMLReader reader, QName name) throws Exception {

    }
}
