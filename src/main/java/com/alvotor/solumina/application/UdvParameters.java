/*
 * Collects name/value pairs from a domain object's persistent properties, resolves their column
 * names through PersistentMetadata, and renders them with toString as a comma-separated
 * "name=value" string. addObject walks each persistent property. Simple values (strings, numbers,
 * dates, booleans, characters, LOBs) become one formatted entry, and other objects are flattened
 * one level through their writable bean properties. Static helpers apply the same type rules to
 * copy simple properties, fill nulls with defaults, and build a column-to-string map that also
 * holds entity identifiers, descending into composite ids. Entries keep insertion order and
 * duplicate names are not merged.
 */
package com.alvotor.solumina.application;

import com.alvotor.solumina.domain.dao.PersistentMetadata;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;

public class UdvParameters
{

	/**
	 * A single entry; addParameter stores the value exactly as given, so only entries built from
	 * domain objects are escaped and quoted.
	 */
	static class UdvParameter
	{
		String name;
		String value;

		public UdvParameter( String name, String value )
		{
			this.name = name;
			this.value = value;
		}
	}

	private ArrayList parameters = new ArrayList(10);
	private PersistentMetadata persistentMetadata;
	/**
	 * Applied only while rendering, and only to names not starting with '@'.
	 */
	private String namePrefix;

	protected UdvParameters( PersistentMetadata persistentMetadata )
	{
		this.persistentMetadata = persistentMetadata;
	}

	/**
	 * Checked reflection or metadata exceptions are rethrown unchecked; entries added before the
	 * failure stay in the list.
	 */
	public void addObject( Object domainObject )
	{
		try {
			addPersistentProperties(domainObject);
		} catch (Exception e) {
			throw new RuntimeException("Unable to retrieve object properties", e);
		}
	}
	
	/**
	 * The '@' name keeps this entry free of namePrefix in toString, and the value is stored raw,
	 * without quoting.
	 */
	public void addSqlSourceName(String sqlSourceName){
		addParameter("@SqlSourceName", sqlSourceName);
	}

	public String getNamePrefix()
	{
		return namePrefix;
	}

	public void setNamePrefix( String string )
	{
		namePrefix = string;
	}

	/**
	 * Booleans become "Y"/"N" and Dates use "MM/dd/yyyy" in the default time zone; everything else
	 * uses toString, and null stays null.
	 */
	private static String getStringValue( Object obj ) throws Exception
	{
		if (obj == null)
			return null;

		String str = null;
		Class objClass = obj.getClass();
		if (isBoolean(objClass)) {
			Boolean b = (Boolean)obj;
			str = (b.booleanValue() ? "Y" : "N");
		} else if (Date.class.isAssignableFrom(objClass)) {
			SimpleDateFormat dateFormatter = new SimpleDateFormat("MM/dd/yyyy");
			str = dateFormatter.format((Date)obj);
		}

		if (str == null)
			str = obj.toString();
		return str;
	}

	/**
	 * Numbers are left unquoted: Integer 42 gives 42, "abc" gives 'abc', TRUE gives 'Y'. A null
	 * obj fails on getClass and is rethrown as RuntimeException.
	 */
	public static String wrapValue( Object obj )
	{
		try {
			String str = getStringValue(obj);

			Class objClass = obj.getClass();
			boolean wrap = true;
			if (Number.class.isAssignableFrom(objClass)) {
				wrap = false;
			}
			return wrapValue(str, wrap);
		} catch (Exception e) {
			throw new RuntimeException("Unable to wrap " + obj, e);
		}
	}

	/**
	 * Single quotes are backslash-escaped before wrapping: O'Neil gives 'O\'Neil'. Backslashes
	 * right before a quote or at the end are doubled, so that they escape neither that quote nor
	 * the closing one. Empty or null gives '' when wrapping, "" otherwise.
	 */
	private static String wrapValue( String str, boolean wrapFlag )
	{
		String retVal = StringUtils.defaultIfEmpty(str, "");
		if (StringUtils.isNotEmpty(str)) {
			// Trace: a\ becomes a\\, and a\'b becomes a\\'b and then a\\\'b, so each remaining
			// backslash pair is literal.
			retVal = StringUtils.replace(str.replaceAll("\\\\+(?='|\\z)", "$0$0"), "'", "\\'");

			if (wrapFlag) {
				StringBuffer sb = new StringBuffer(retVal.length() + 2);
				sb.append("'").append(retVal).append("'");
				retVal = sb.toString();
			}
		} else if (StringUtils.isEmpty(str) && wrapFlag)
			retVal = "''";

		return retVal;
	}

	/**
	 * Entries follow the order of the metadata's property array.
	 */
	private void addPersistentProperties( Object domainObject ) throws Exception
	{
		String[] props = persistentMetadata.getPersistentProperties(domainObject.getClass());

		for (int i = 0; i < props.length; i++) {

			Object obj = PropertyUtils.getSimpleProperty(domainObject, props[i]);
			Class pType = PropertyUtils.getPropertyType(domainObject, props[i]);
			// A null Boolean is written as 'N' rather than as an empty value.
			if (obj == null && isBoolean(pType)) {
				obj = Boolean.FALSE;
			}

			// A null simple-typed property still adds an entry: an empty unquoted value for Number
			// types, '' for Strings, Dates and the like.
			if (obj == null && isClassPrimitive(pType)) {
				String columnName = persistentMetadata.getColumnName(domainObject, props[i]);
				addParameter(columnName, wrapValue("", !Number.class.isAssignableFrom(pType)));
				continue;
			}

			// Null non-simple values, arrays, maps and collections add no entry at all.
			if (!canInclude(obj))
				continue;

			if (isPrimitive(obj)) {
				String columnName = persistentMetadata.getColumnName(domainObject, props[i]);
				addParameter(columnName, wrapValue(obj));
			} else {
				addProperties(domainObject, props[i], obj);
			}
		}
	}

	/**
	 * Properties are listed from src's class, so dst must have matching writable properties. Null
	 * and non-simple values are not copied, which leaves dst's current values in place.
	 */
	public static void copyPrimitiveProperties( Object src, Object dst, PersistentMetadata persistentMetadata )
	{
		try {
			String[] props = persistentMetadata.getPersistentProperties(src.getClass());
			for (int i = 0; i < props.length; i++) {
				Object obj = PropertyUtils.getSimpleProperty(src, props[i]);

				if (obj == null || !isPrimitive(obj))
					continue;

				PropertyUtils.setSimpleProperty(dst, props[i], obj);
			}
		} catch (Exception e) {
			throw new RuntimeException("Unable to copy object properties", e);
		}
	}

	public static void initPrimitiveProperties( Object domainObject, PersistentMetadata persistentMetadata )
	{
		try {
			String[] props = persistentMetadata.getPersistentProperties(domainObject.getClass());
			for (int i = 0; i < props.length; i++) {
				Object value = PropertyUtils.getSimpleProperty(domainObject, props[i]);
				// Only null properties change: String becomes "", BigDecimal or Number becomes
				// ONE, Integer becomes 1, Boolean becomes FALSE. Other types such as Date or Long
				// stay null.
				if (value == null) {
					Class pType = PropertyUtils.getPropertyType(domainObject, props[i]);
					if (String.class.equals(pType))
						PropertyUtils.setSimpleProperty(domainObject, props[i], "");
					else if (BigDecimal.class.equals(pType) || Number.class.equals(pType))
						PropertyUtils.setSimpleProperty(domainObject, props[i], BigDecimal.ONE);
					else if (Integer.class.equals(pType))
						PropertyUtils.setSimpleProperty(domainObject, props[i], new Integer(1));
					else if (Boolean.class.equals(pType))
						PropertyUtils.setSimpleProperty(domainObject, props[i], Boolean.FALSE);
				}
			}
		} catch (Exception e) {
			throw new RuntimeException("Unable to copy object properties", e);
		}
	}

	/**
	 * Does nothing for null or non-entity objects. A simple-typed id adds one entry even when its
	 * value is null. A composite id is walked through its writable properties, and each simple one
	 * is keyed by the column of "id.property".
	 */
	private static void collectObjectId( Map map, Object domainObject, PersistentMetadata persistentMetadata ) throws Exception
	{
		if (domainObject == null || !persistentMetadata.isEntityClass(domainObject.getClass()))
			return;

		String id = persistentMetadata.getIdentifierPropertyName(domainObject.getClass());
		Object idValue = PropertyUtils.getSimpleProperty(domainObject, id);
		Class idType = PropertyUtils.getPropertyType(domainObject, id);

		if (isClassPrimitive(idType)) {
			String columnName = persistentMetadata.getColumnName(domainObject, id);
			map.put(columnName, getStringValue(idValue));
			return;
		}

		if (idValue == null)
			return;

		PropertyDescriptor[] pd = PropertyUtils.getPropertyDescriptors(idType);
		for (int i = 0; i < pd.length; i++) {
			String nestedPropertyName = pd[i].getName();
			if (!PropertyUtils.isWriteable(idValue, nestedPropertyName)) {
				// skip properties that are not writeable
				continue;
			}

			Object nestedPropertyValue = PropertyUtils.getProperty(idValue, nestedPropertyName);

			if (!canInclude(nestedPropertyValue))
				continue;

			if (isPrimitive(nestedPropertyValue)) {
				String propertyPath = id + "." + nestedPropertyName;
				String columnName = persistentMetadata.getColumnName(domainObject, propertyPath);
				map.put(columnName, getStringValue(nestedPropertyValue));
			} else {
				// A nested value adds entries only when it is itself an entity, and then only
				// through its own identifier.
				collectObjectId(map, nestedPropertyValue, persistentMetadata);
			}
		}
	}

	/**
	 * Simple properties map column to string form; nulls stay null except Booleans, which give
	 * "N". Entity-valued properties add only their id columns.
	 */
	public static Map getColumnValues( Object domainObject, PersistentMetadata persistentMetadata )
	{
		try {
			String[] props = persistentMetadata.getPersistentProperties(domainObject.getClass());
			Map map = new HashMap();
			for (int i = 0; i < props.length; i++) {
				Object obj = PropertyUtils.getSimpleProperty(domainObject, props[i]);
				Class pType = PropertyUtils.getPropertyType(domainObject, props[i]);
				if (obj == null && isBoolean(pType)) {
					obj = Boolean.FALSE;
				}

				if (isClassPrimitive(pType)) {
					String columnName = persistentMetadata.getColumnName(domainObject, props[i]);

					map.put(columnName, getStringValue(obj));
					continue;
				}

				if (obj != null)
					collectObjectId(map, obj, persistentMetadata);
			}

			// Runs last, so the object's own id values overwrite any earlier entry under the same
			// column name.
			collectObjectId(map, domainObject, persistentMetadata);

			return map;
		} catch (Exception e) {
			throw new RuntimeException("Unable to retrieve object properties", e);
		}
	}

	private static boolean canInclude( Object object )
	{
		return (object != null && !object.getClass().isArray() && !Map.class.isAssignableFrom(object.getClass()) && !Collection.class.isAssignableFrom(object.getClass()));
	}

	private static boolean isBoolean( Class clazz )
	{
		return (clazz.equals(Boolean.class) || (clazz.equals(boolean.class)));
	}

	/**
	 * Simple means Java primitives, String, any Number, Date, Boolean, Character, Clob or Blob.
	 */
	private static boolean isClassPrimitive( Class objClass  )
	{
		if (!objClass.isPrimitive() && !objClass.equals(String.class) && !Number.class.isAssignableFrom(objClass) && !Date.class.isAssignableFrom(objClass) && !objClass.equals(Boolean.class) && !objClass.equals(Character.class) && !Clob .class
				.isAssignableFrom(objClass) && !Blob.class.isAssignableFrom(objClass))
			return false;
		else
			return true;
	}

	private static boolean isPrimitive( Object object )
	{
		Class objClass = object.getClass();
		return isClassPrimitive(objClass);
	}

	/**
	 * Flattens a single level only: nested non-simple values are skipped, and columns are resolved
	 * for "property.nested" paths.
	 */
	private void addProperties( Object domainObject, String propertyName, Object nestedObject ) throws Exception
	{
		PropertyDescriptor[] props = PropertyUtils.getPropertyDescriptors(nestedObject.getClass());
		for (int i = 0; i < props.length; i++) {
			String nestedPropertyName = props[i].getName();

			// Read-only properties, such as the one backed by getClass, are skipped.
			if (!PropertyUtils.isWriteable(nestedObject, nestedPropertyName))
				continue;

			Object nestedPropertyValue = PropertyUtils.getProperty(nestedObject, props[i].getName());

			if (canInclude(nestedPropertyValue) && isPrimitive(nestedPropertyValue)) {
				String propertyPath = propertyName + "." + nestedPropertyName;
				try {
					String columnName = persistentMetadata.getColumnName(domainObject, propertyPath);
					addParameter(columnName, wrapValue(nestedPropertyValue));
				} catch (Exception e) {
					// ignore properties whose column name cannot be resolved
				}
			}
		}
	}

	public void addParameter( String name, String value )
	{
		parameters.add(new UdvParameter(name, value));
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < parameters.size(); i++) {
			if (i != 0)
				sb.append(',');
			UdvParameter param = (UdvParameter)parameters.get(i);
			if (namePrefix != null && param.name.charAt(0) != '@')
				sb.append(namePrefix);
			sb.append(param.name);
			sb.append('=');
			sb.append(param.value);
		}
		return sb.toString();
	}
}
