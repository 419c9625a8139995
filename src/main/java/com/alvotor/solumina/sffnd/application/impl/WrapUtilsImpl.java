package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.solumina.sffnd.application.IWrapUtils;

import org.apache.commons.lang.StringUtils;

/**
 * Backend function to implement value wrapper functions
 * such as adding single quotes to values
 * and escaping single quotes in values.
 */
public class WrapUtilsImpl implements IWrapUtils 
{	
	/**
	 * Wraps the specified value with single quotes when the flag is "Y".
	 * 
	 * Single quotes inside non-numeric values are escaped by doubling them ('').
	 * 
	 * @param value - string to check/process.
	 * @param wrapStringFlag - determines whether values should be wrapped in single quotes or not.
	 * @return String formatted to SQL
	 */
	public String wrapValue(String value, String wrapStringFlag)
	{
		String retVal = StringUtils.defaultIfEmpty(value, "");
		// A null flag means wrap. Any value other than "Y" means do not wrap.
		String wrapFlag = (wrapStringFlag == null) ? "Y" : wrapStringFlag;
		
		// null/empty values return an empty string or ''
		if(StringUtils.isNotEmpty(value))
		{
			try
			{
				// check if numeric
				Double.parseDouble(value);
				
				// if we've gotten to this point, then the string is a numeric
				// so it is only wrapped when the flag is set
				if(StringUtils.equals(wrapFlag, "Y"))
				{
					// A value that parses as a number cannot contain a quote, so this replace has
					// no effect.
					retVal = StringUtils.replace(value, "'", "''");
					retVal = "'" + retVal + "'";
				}
			}
			catch(NumberFormatException e)
			{
				// escape single quotes and wrap it in single quotes if the flag is set
				retVal = StringUtils.replace(value, "'", "''");
				
				if(StringUtils.equals(wrapFlag, "Y"))
					retVal = "'" + retVal + "'";
			}
		} 
		else if(StringUtils.isEmpty(value))  // Null values should be replaced by single quotes.
		{
			// An empty value becomes the literal '' only when wrapping. Otherwise it stays "".
			if(StringUtils.equals(wrapFlag, "Y"))
				retVal = "''";
		}

		return retVal;
	}
	
	/**
	 * Wraps the specified value with single quotes.
	 * 
	 * Single quotes inside non-numeric values are escaped by doubling them ('').
	 * 
	 * @param value - string to check/process.
	 * @return String formatted to SQL
	 */
	public String wrapValue(String value)
	{
		return wrapValue(value, "Y");
	}	
	/**
	 * Wraps the first value of a name=value pair in single quotes
	 * if the name=value separator is the first equals sign
	 * 
	 * @param stringToWrap - String to be processed
	 * @return String in the format: name='myValue'
	 */	
	public String wrapInQuotes(String stringToWrap)
	{
		String text="";   //the remaining text in the string that we are converting.
		String segment ="";   //the text in the remaining text we are currently working on.
		String result= ""; //the full processed string to be returned
		
		if (StringUtils.isEmpty(stringToWrap) == false)   //make sure something exists to convert
		{
			int occurrence = 1;
			int count = 1;
			int pos = 0;
			boolean outerLoop = true;
			text = StringUtils.trim(stringToWrap);
			// Spaces around ',' and '=' are removed first so that positions line up. For example,
			// "a = 1 , b = 2" becomes "a=1,b=2".
			text = StringUtils.replace(text, " ,", ",");
			text = StringUtils.replace(text, ", ", ",");
			text = StringUtils.replace(text, " =", "=");
			text = StringUtils.replace(text, "= ", "=");
				
			while (outerLoop)
			{
				//find next equal sign occurence
				occurrence = 1;
				count = 1;
				// The second '=' marks where the next pair begins. The last ',' before it ends the
				// current pair.
				pos = instr(text,"=",0,2);
				if (pos > -1)
				{
					segment = text.substring(0,(pos));
					//get the comma occurence number
					for (count=1;(pos = instr(segment,",",0,(count))) != -1;count++)
					{
						if (count != 0) occurrence = count;
					}
					pos = instr(text,",",0,(occurrence));
					if (pos == -1)
						outerLoop = false;
					else
					{
						segment = text.substring(0,pos);
						text = text.substring(pos+1);
						if (segment.indexOf('=') != -1)
						{
							segment = StringUtils.replace(segment, "=", "='");
							// Example: "a=1,b=2" emits "a='1'," here, then the tail gives "b='2'".
							result = result + segment + "',";
						}
						else
							result = result + segment + ",";
					}				
				}
				else
					outerLoop = false;
			}
			if (text.indexOf('=') > -1)
			{
				text = StringUtils.replace(text, "=", "='");
				// Every '=' in the final segment is quoted, so a value containing '=' gets extra
				// quotes.
				result = result + text + "'";
			}
			else
				result = result + text;

		}
		return result;
	}
	//Helper function - for wrapInQuotes
	private int instr(String text, String searchString, int startPosition, int occurrence){
		//Returns the index of the given occurrence of searchString, or -1; similar to Oracle's INSTR
		int index = -1;
	    // Example: instr("a,b,c", ",", 0, 2) returns 3, and asking for a third occurrence returns
	    // -1.
	    for (int i = occurrence; i > 0; i--)
	    {
	        index = text.indexOf(searchString, (startPosition));
			if (index != -1)
	        	startPosition = index + 1;
			else
				i = 0;
	    }
	    return (index);
	}		
	
	/**
	 * Wraps the specified number with single quotes.
	 * 
	 * @param number - number to check/process.
	 * @return String formatted to SQL
	 */
	public String wrapValue(Number number)
	{
		if (number == null) 
		{
			// A null number is wrapped with flag "Y", so the result is '' whatever flag is passed.
			return wrapValue("");
		}
		else
		{
			return wrapValue(number.toString());
		}
	}
	
	/**
	 * Wraps the specified number with single quotes when the flag is "Y".
	 * 
	 * @param number - number to check/process.
	 * @param wrapStringFlag - determines whether values should be wrapped in single quotes or not.
	 * @return String formatted to SQL
	 */
	public String wrapValue(Number number, String wrapStringFlag)
	{
		if (number == null) 
		{
			return wrapValue("");
		}
		else
		{
			return wrapValue(number.toString(), wrapStringFlag);
		}
	}
}
