/*
 * Builds the type mapping registry the service uses. It starts from the standard JAX-RPC mappings
 * and adds, under the SOAP 1.1 encoding, one serializer for the getAddresses request and one for
 * its response. Each serializer is bound to its Java class and its XML type name.
 */
package com.server;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;
import com.sun.xml.rpc.soap.SOAPVersion;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.DeserializerFactory;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.SerializerFactory;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

public class TestService_SerializerRegistry implements SerializerConstants {

    public TypeMappingRegistry getRegistry() {
        TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
		registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");
		TypeMapping soap = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
		registry.getTypeMapping("");
		QName name = new QName("http://mysite.com/types", "getAddressesResponse");
		// Created with type encoding off and nulls allowed.
		CombinedSerializer s = new TestPort_getAddresses_ResponseStruct__TestService__SOAPSerializer(name, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
		ReferenceableSerializerImpl ts = new ReferenceableSerializerImpl(false, s, SOAPVersion.SOAP_11);
		registerSerializer(soap, TestPort_getAddresses_ResponseStruct.class, name, ts);
		name = new QName("http://mysite.com/types", "getAddresses");
		s = new TestPort_getAddresses_RequestStruct__TestService__SOAPSerializer(name, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
		ts = new ReferenceableSerializerImpl(false, s, SOAPVersion.SOAP_11);
		registerSerializer(soap, TestPort_getAddresses_RequestStruct.class, name, ts);

        return registry;
    }

    private static void registerSerializer(
			TypeMapping typeMapping,
			Class clazz,
			QName xmlType,
			Serializer instance) {
		SerializerFactory sf = new SingletonSerializerFactory(instance);
		// The cast requires the given serializer to also be a Deserializer. The one shared
		// instance then backs both factories for every lookup.
		DeserializerFactory df = new SingletonDeserializerFactory((Deserializer) instance);
		// Binds the class and XML type pair on the SOAP encoding mapping. Requests and responses
		// are then encoded and decoded through these serializers.
		typeMapping.register(clazz, xmlType, sf, df);
	}
}
