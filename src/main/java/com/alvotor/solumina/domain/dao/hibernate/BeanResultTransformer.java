package com.alvotor.solumina.domain.dao.hibernate;

import java.io.Reader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Clob;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.transform.ResultTransformer;

/**
 * Makes one object of the result class from each row of a named query. A row that already is such
 * an object, or a single value of a simple result class, is returned as it is (converted if
 * needed). Otherwise each column alias is set through the setter of the same name, compared
 * without case and underscores, so the column WORK_LOCATION_ID fills setWorkLocationId. Setters
 * may return a value (builder style). Aliases without a setter are ignored.
 */
public class BeanResultTransformer implements ResultTransformer {
	private static final long serialVersionUID = 1L;

	private final Class resultClass;
	/**
	 * Built on first use and transient, so a deserialized transformer rebuilds the map. It is
	 * unsynchronized, so concurrent first calls may each build it, with the same result.
	 */
	private transient Map<String, Method> setters;

	public BeanResultTransformer(Class resultClass) {
		this.resultClass = resultClass;
	}

	public Object transformTuple(Object[] tuple, String[] aliases) {
		// Checked first, so a query that returns whole objects of the result class skips
		// reflection.
		if (tuple.length == 1 && resultClass.isInstance(tuple[0])) {
			return tuple[0];
		}
		// A single column into a simple type, for example a count into a Long.
		if (tuple.length == 1 && isSimple(resultClass)) {
			return convert(tuple[0], resultClass);
		}
		if (aliases == null) {
			throw new HibernateException("Query rows have no column aliases to fill " + resultClass.getName());
		}
		try {
			Object bean = resultClass.newInstance();
			Map<String, Method> byName = getSetters();
			for (int i = 0; i < tuple.length; i++) {
				// Null values are skipped, so the bean keeps its field defaults for null columns.
				if (aliases[i] == null || tuple[i] == null) {
					continue;
				}
				// If two aliases are equal after normalizing, the later column's value wins.
				Method setter = byName.get(normalize(aliases[i]));
				if (setter != null) {
					// Only the first parameter type is used; the map holds only one-parameter
					// setters.
					setter.invoke(bean, convert(tuple[i], setter.getParameterTypes()[0]));
				}
			}
			return bean;
		} catch (HibernateException e) {
			// Rethrown as it is, so conversion messages are not wrapped twice.
			throw e;
		} catch (Exception e) {
			throw new HibernateException("Cannot fill " + resultClass.getName() + " from a query row", e);
		}
	}

	public List transformList(List collection) {
		return collection;
	}

	private Map<String, Method> getSetters() {
		if (setters == null) {
			Map<String, Method> map = new HashMap<String, Method>();
			for (Method m : resultClass.getMethods()) {
				// getMethods includes inherited public setters.
				if (m.getName().startsWith("set") && m.getName().length() > 3 && m.getParameterTypes().length == 1
						&& !Modifier.isStatic(m.getModifiers())) {
					String key = normalize(m.getName().substring(3));
					// a String setter wins over an overload taking another type
					if (!map.containsKey(key) || m.getParameterTypes()[0] == String.class) {
						map.put(key, m);
					}
				}
			}
			setters = map;
		}
		return setters;
	}

	private static String normalize(String name) {
		// Both WORK_LOCATION_ID and setWorkLocationId's suffix give worklocationid.
		return name.replace("_", "").toLowerCase();
	}

	private static boolean isSimple(Class type) {
		return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type) || type == Boolean.class
				|| type == Character.class || Date.class.isAssignableFrom(type);
	}

	/**
	 * Converts a column value to the setter's type: numbers between number types, text from CLOBs
	 * and other values, "Y", "1" or "true" to boolean, the first character to char.
	 */
	static Object convert(Object value, Class type) throws HibernateException {
		if (value == null) {
			return type.isPrimitive() ? defaultValue(type) : null;
		}
		if (type.isInstance(value)) {
			return value;
		}
		try {
			if (value instanceof Clob) {
				value = readClob((Clob) value);
				if (type.isInstance(value)) {
					return value;
				}
			}
			if (type == String.class) {
				return value.toString();
			}
			if (type == int.class || type == Integer.class) {
				// Narrowing truncates: 3.9 becomes 3, and a value outside int range wraps around.
				return Integer.valueOf(toNumber(value).intValue());
			}
			if (type == long.class || type == Long.class) {
				return Long.valueOf(toNumber(value).longValue());
			}
			if (type == double.class || type == Double.class) {
				return Double.valueOf(toNumber(value).doubleValue());
			}
			if (type == float.class || type == Float.class) {
				return Float.valueOf(toNumber(value).floatValue());
			}
			if (type == short.class || type == Short.class) {
				return Short.valueOf(toNumber(value).shortValue());
			}
			if (type == BigDecimal.class) {
				Number n = toNumber(value);
				// A BigInteger uses its own constructor. Other numbers go through toString, so the
				// Double 0.1 gives 0.1, not its binary expansion.
				return n instanceof BigInteger ? new BigDecimal((BigInteger) n) : new BigDecimal(n.toString());
			}
			if (type == BigInteger.class) {
				// Any fraction is truncated: 12.7 becomes 12.
				return new BigDecimal(toNumber(value).toString()).toBigInteger();
			}
			if (type == boolean.class || type == Boolean.class) {
				String s = value.toString().trim();
				// Anything else, including "N", "0" and blank, is false.
				return Boolean.valueOf("Y".equalsIgnoreCase(s) || "1".equals(s) || "true".equalsIgnoreCase(s));
			}
			if (type == char.class || type == Character.class) {
				String s = value.toString();
				if (s.length() == 0) {
					return type.isPrimitive() ? defaultValue(type) : null;
				}
				return Character.valueOf(s.charAt(0));
			}
			if (type == Date.class && value instanceof Date) {
				return new Date(((Date) value).getTime());
			}
		} catch (Exception e) {
			throw new HibernateException("Cannot convert " + value + " to " + type.getName(), e);
		}
		// Any target type without a rule ends here, such as a Timestamp setter given a String.
		throw new HibernateException("Cannot convert " + value.getClass().getName() + " to " + type.getName());
	}

	private static Number toNumber(Object value) {
		if (value instanceof Number) {
			return (Number) value;
		}
		if (value instanceof Boolean) {
			return Integer.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
		}
		// Text is trimmed and parsed as a BigDecimal, so " 42 " works. "abc" throws
		// NumberFormatException, which convert wraps.
		return new BigDecimal(value.toString().trim());
	}

	private static Object defaultValue(Class type) {
		if (type == boolean.class) {
			return Boolean.FALSE;
		}
		if (type == char.class) {
			return Character.valueOf('\0');
		}
		// Zero converted to the primitive type, for example 0L for long.
		return convert(Integer.valueOf(0), type);
	}

	private static String readClob(Clob clob) throws Exception {
		Reader reader = clob.getCharacterStream();
		try {
			StringBuilder sb = new StringBuilder();
			char[] buffer = new char[4096];
			int n;
			// read returns -1 at the end of the stream. With a non-empty buffer it does not return
			// 0.
			while ((n = reader.read(buffer)) > 0) {
				sb.append(buffer, 0, n);
			}
			return sb.toString();
		} finally {
			reader.close();
		}
	}
}
