/*
 * Holds collaborators that are set through setter pairs: a message, a validator, persistent
 * metadata, a sequence incrementer and date utilities. It also offers helpers that pass the shared
 * persistentMetadata to UdvParameters to build parameter lists, copy and initialise simple
 * properties, and read column values of domain objects. Static converters map between "Y"/"N"
 * strings and Booleans, turn numbers into BigDecimal and strings into Character, and compare
 * values with null treated as empty or false. setPersistentMetadata must run before the
 * UdvParameters helpers are used, since a null field makes their metadata lookups fail.
 */
package com.alvotor.solumina.application;

import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.domain.dao.PersistentMetadata;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;

import java.math.BigDecimal;
import java.util.Map;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class BaseSoluminaApplication
{

	protected IMessage message;

	public IMessage getMessage()
	{
		return message;
	}

	public void setMessage(IMessage message)
	{
		this.message = message;
	}

	protected IValidator validator;

	public IValidator getValidator( )
	{
		return validator;
	}

	public void setValidator( IValidator validator )
	{
		this.validator = validator;
	}

	protected PersistentMetadata persistentMetadata;

	public PersistentMetadata getPersistentMetadata( )
	{
		return persistentMetadata;
	}

	public void setPersistentMetadata( PersistentMetadata persistentMetadata )
	{
		this.persistentMetadata = persistentMetadata;
	}

	protected DataFieldMaxValueIncrementer soluminaSequence;

	public DataFieldMaxValueIncrementer getSoluminaSequence( )
	{
		return soluminaSequence;
	}

	public void setSoluminaSequence( DataFieldMaxValueIncrementer soluminaSequence )
	{
		this.soluminaSequence = soluminaSequence;
	}

	protected IDateUtils dateUtils;

	/**
	 * @return the dateUtils
	 */
	public IDateUtils getDateUtils( )
	{
		return dateUtils;
	}

	/**
	 * @param dateUtils the dateUtils to set
	 */
	public void setDateUtils( IDateUtils dateUtils )
	{
		this.dateUtils = dateUtils;
	}

	/**
	 * The returned list already holds one escaped, quoted entry per persistent column of
	 * domainObject, and callers can append more entries with addParameter or addSqlSourceName.
	 */
	public UdvParameters createUdvParameters( Object domainObject )
	{
		UdvParameters params = new UdvParameters(persistentMetadata);
		params.addObject(domainObject);

		return params;
	}

	public void copyProperties( Object sourceObject, Object destinationObject )
	{
		UdvParameters.copyPrimitiveProperties(sourceObject, destinationObject, persistentMetadata);
	}

	public void initProperties( Object domainObject )
	{
		UdvParameters.initPrimitiveProperties(domainObject, persistentMetadata);
	}

	public Map getColumnValues( Object domainObject )
	{
		return UdvParameters.getColumnValues(domainObject, persistentMetadata);
	}

	/**
	 * Only "Y" in either case gives TRUE, and the result is never null: null, "N" and "yes" all
	 * give FALSE.
	 */
	public static Boolean toBoolean( String s )
	{
		return ("Y".equalsIgnoreCase(s) ? Boolean.TRUE : Boolean.FALSE);
	}

	/**
	 * Null counts as false, so toString(toBoolean(s)) always yields "Y" or "N".
	 */
	public static String toString( Boolean b )
	{
		return (b != null && b.booleanValue() ? "Y" : "N");
	}

	/**
	 * Non-BigDecimal numbers go through longValue, so fractions are dropped: a Double of 2.7
	 * becomes 2.
	 */
	public static BigDecimal toBigDecimal( Number n )
	{
		if (n == null)
			return null;
		if (n instanceof BigDecimal)
			return (BigDecimal)n;
		return new BigDecimal(n.longValue());
	}

	/**
	 * Only the first character is kept, so "ABC" gives 'A', and an empty string throws
	 * StringIndexOutOfBoundsException.
	 */
	public static Character toCharacter( String s )
	{
		if (s == null)
			return null;
		return new Character(s.charAt(0));
	}

	public static boolean compareIgnoreNulls( String s1, String s2 )
	{
		if (s1 == null)
			s1 = "";
		if (s2 == null)
			s2 = "";

		return s1.equals(s2);
	}

	/**
	 * The String is read as a Y/N flag and a null Boolean counts as FALSE, so (null, null) and
	 * ("N", FALSE) match, as do ("y", TRUE).
	 */
	public static boolean compareIgnoreNulls( String s1, Boolean b2 )
	{
		Boolean b1 = toBoolean(s1);
		if (b2 == null)
			b2 = Boolean.FALSE;

		return b1.equals(b2);
	}

	private static final String EMPTY = "";
}
