/*
 * Converts objects to JSON and back through one shared Jackson ObjectMapper. The mapper ignores
 * unknown properties and invalid subtypes instead of failing. Strings pass through unchanged in
 * both directions, and failures are printed and returned as null.
 */
package com.qualerix.commonlibrary.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

public class JsonUtils {

	/**
	 * Built once when the class loads. createMapper is public, so other code can build its own
	 * mapper with the same settings.
	 */
	private static ObjectMapper mapper = createMapper();

	public static ObjectMapper createMapper() {
		ObjectMapper mapper = new ObjectMapper();
		mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
		mapper.disable(DeserializationFeature.FAIL_ON_INVALID_SUBTYPE);
		return mapper;
	}

	/**
	 * 反序列化集合
	 *
	 * @param source       待转换的对象
	 * @param elementClass 集合元素的类型
	 * @param <T>
	 * @return
	 */
	public static <T> List<T> convertToList(Object source, Class<T> elementClass) {
		// Building the type List<elementClass> makes convertValue turn, for example, a list of
		// maps into typed elements rather than plain maps. A failed conversion returns null.
		JavaType javaType = mapper.getTypeFactory()
			.constructParametricType(List.class, elementClass);
		List<T> list = null;
		try {
			list = mapper.convertValue(source, javaType);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 对象外部应该都用这个方法 ，序列化对象
	 *
	 * @param object
	 * @param <T>
	 * @return
	 */
	public static <T> String toJson(T object) {
		if (object == null) {
			return null;
		}
		try {
			// A String argument is returned as is, without quoting, so abc stays abc rather than
			// "abc".
			return object instanceof String ? (String) object : mapper.writeValueAsString(object);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 对象外部应该都用这个方法 ，反序列化对象
	 *
	 * @param json
	 * @param clazz
	 * @param <T>
	 * @return
	 */
	public static <T> T fromJson(String json, Class<T> clazz) {
		// TextHelper.isEmpty also rejects the word null in any letter case, so "NULL" returns null
		// without parsing.
		if (TextHelper.isEmpty(json)) {
			return null;
		}
		if (clazz == null) {
			return null;
		}
		T object = null;
		try {
			// When the target is String the input is returned unparsed through an unchecked cast.
			// A parse failure leaves null.
			object = clazz.equals(String.class) ? (T) json : mapper.readValue(json, clazz);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return object;
	}

}
