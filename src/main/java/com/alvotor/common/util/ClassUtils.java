package com.alvotor.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reflection helpers: finding a method by name and number of parameters, and reading the constants
 * a class declares.
 */
public class ClassUtils {

	private static final Log logger = LogFactory.getLog(ClassUtils.class);

	private ClassUtils() {
	}

	/**
	 * Returns the first public method of the class (its own or inherited) with the given name and
	 * number of parameters, or null when there is none. Parameter types are not compared, so the
	 * first of several overloads with the same count wins.
	 */
	public static Method findMethod(Class<?> targetClass, String methodName, int parameterCount) {
		if (targetClass == null || methodName == null) {
			return null;
		}
		// getMethods returns methods in no particular order, so among overloads with the same
		// count the one returned is not fixed.
		for (Method method : targetClass.getMethods()) {
			if (method.getName().equals(methodName) && method.getParameterTypes().length == parameterCount) {
				return method;
			}
		}
		return null;
	}

	/**
	 * Maps the value of every public static final String constant of the class (inherited ones
	 * included) to the constant's name, e.g. "COMPONENT" -> "COMPONENT". A value declared by two
	 * constants keeps the first name found. Constants of other types are left out.
	 */
	public static Map<String, String> createConstantMap(Class<?> constantClass) {
		Map<String, String> constants = new HashMap<String, String>();
		if (constantClass == null) {
			return constants;
		}
		// getFields returns public fields only, including those inherited from superclasses and
		// interfaces.
		for (Field field : constantClass.getFields()) {
			int modifiers = field.getModifiers();
			if (Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers) && field.getType() == String.class) {
				try {
					// The receiver is null because the field is static.
					String value = (String) field.get(null);
					// Null values are left out; when two constants share a value, the one met
					// first in getFields order keeps it.
					if (value != null && !constants.containsKey(value)) {
						constants.put(value, field.getName());
					}
				} catch (IllegalAccessException e) {
					// An unreadable constant is left out of the map instead of failing the whole
					// map.
					logger.debug("Constant " + field.getName() + " cannot be read", e);
				}
			}
		}
		return constants;
	}
}
