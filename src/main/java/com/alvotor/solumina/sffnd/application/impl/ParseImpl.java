package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IParse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * implementation of back-end functions to parse different strings into
 * sets of values.
 */
public class ParseImpl implements IParse 
{
	/**
	 * Parses the provided String into a String array, keeping empty pieces
	 * between adjacent delimiters.
	 * 
	 * @param in - String to be parsed
	 * @param delimiter - a delimiter with which to break up the string
	 * @param uppercase - whether each piece should be converted to upper case
	 * @return String array of all of the pieces
	 */
	public String[] parseWithNull(String in, String delimiter, boolean uppercase)
	{
        List result = new ArrayList();
        
		if ((StringUtils.isNotEmpty(in)) && (StringUtils.isNotEmpty(delimiter)))
		{
			List list = findSpecialCharacters(in);
			
			if (list.size() > 0)
			{
				// References are masked before splitting so their ';' is not taken as a delimiter.
				// Each piece is unmasked afterwards.
				for (int i = 0; i< list.size(); i=i+2)
					in = StringUtils.replace(in, (String)list.get(i), (String)list.get(i+1));			
			}
			
		    // Unlike StringTokenizer, this keeps empty pieces. For example, "a,,b" gives
		    // ["a","","b"].
		    String[] elementArray = StringUtils.splitPreserveAllTokens(in, delimiter);
	
		    for (String element : elementArray)
		    {
				if (list.size() > 0)
				{
					for (int i = 0; i< list.size(); i=i+2)
						element = StringUtils.replace(element, (String)list.get(i+1), (String)list.get(i));
				}		    	
		    	
			    if (uppercase)
			    	element = SoluminaUtils.toUpperCaseWithSpecialChars(element);
	            result.add(element);
		    }
		}	 
        // An empty input or an empty delimiter yields an empty array, not null.
        return ((String[]) result.toArray(new String[result.size()]));
	}
	
	/**
	 * Parses the provided String into a String array using the default StringTokenizer implementation.
	 * @param in - String to be parsed
	 * @param delimiter - a delimiter with which to break up the string
	 * @param uppercase - whether each piece should be converted to upper case
	 * @return String array of all of the pieces
	 */
	public String[] parse(String in, String delimiter, boolean uppercase)
	{
        StringTokenizer tok;
        String element = null;
        List result = new ArrayList();

		if ((StringUtils.isNotEmpty(in)) && (StringUtils.isNotEmpty(delimiter)))
		{
			List list = findSpecialCharacters(in);
			
			if (list.size() > 0)
			{
				for (int i = 0; i< list.size(); i=i+2)
					in = StringUtils.replace(in, (String)list.get(i), (String)list.get(i+1));			
			}			
			
	        // StringTokenizer treats every character of the delimiter as a separator and drops
	        // empty tokens.
	        tok = new StringTokenizer(in,delimiter);
	
	        while (tok.hasMoreElements())
	        {
				element = (String) tok.nextElement();
				if (list.size() > 0)
				{
					for (int i = 0; i< list.size(); i=i+2)
						element = StringUtils.replace(element, (String)list.get(i+1), (String)list.get(i));
				}
				
			    if (uppercase)
			    	element = SoluminaUtils.toUpperCaseWithSpecialChars(element);
			    
	            result.add(element);
	        }
		}
        return ((String[]) result.toArray(new String[result.size()]));
	}

	/**
	 * This version of the <code>parseFcn</code> function returns a
	 * List directly from the <code>valueList</code> by parsing the
	 * <code>delimeter</code>.
	 * 
	 * @param valueList - the list of values
	 * @param delimiter - the delimiter
	 * @return the pieces of the valueList in List form
	 */
	public List parseFcn(String valueList, String delimiter)
	{
        ArrayList  toReturn = new ArrayList();
		if((StringUtils.isNotEmpty(valueList))&&(StringUtils.isNotEmpty(delimiter)))
		{
			
			List list = findSpecialCharacters(valueList);
			
			if (list.size() > 0)
			{
				for (int i = 0; i< list.size(); i=i+2)
					valueList = StringUtils.replace(valueList, (String)list.get(i), (String)list.get(i+1));			
			}			
			
			StringTokenizer tok = new StringTokenizer(valueList,delimiter);
			String element;
			while (tok.hasMoreTokens())
			{
				element = (String) tok.nextElement();
				if (list.size() > 0)
				{
					for (int i = 0; i< list.size(); i=i+2)
						element = StringUtils.replace(element, (String)list.get(i+1), (String)list.get(i));
				}
								
				toReturn.add(element);
			}
		}
		
		return toReturn;
	}

	/**
	 * This version of the <code>parseFcn</code> function returns a
	 * List of the <code>Map</code>s created by splitting the
	 * <code>valueList</code> by the <code>delimiter</code> and 
	 * storing each piece in its own Map under the given key.
	 * 
	 * @param valueList - the list of values
	 * @param delimiter - the delimiter
	 * @param key - the key under which to store each of the elements in the map
	 * @return a list of maps
	 */
	public List parseFcn(String valueList, String delimiter, String key)
	{
		ArrayList toReturn = new ArrayList();
	
		if((StringUtils.isNotEmpty(valueList))&&(StringUtils.isNotEmpty(delimiter)))
		{
			List list = findSpecialCharacters(valueList);
			
			if (list.size() > 0)
			{
				for (int i = 0; i< list.size(); i=i+2)
					valueList = StringUtils.replace(valueList, (String)list.get(i), (String)list.get(i+1));			
			}			
			
			
			StringTokenizer tok = new StringTokenizer(valueList,delimiter);
			String element;
			while (tok.hasMoreTokens())
			{
				element = (String) tok.nextElement();
				if (list.size() > 0)
				{
					for (int i = 0; i< list.size(); i=i+2)
						element = StringUtils.replace(element, (String)list.get(i+1), (String)list.get(i));
				}
				
				// Each element gets its own single-entry map under the same key.
				Map elementMap = new ListOrderedMap();
				elementMap.put(key,element);
				toReturn.add(elementMap);
			}
		}
		
		return toReturn;
	}

	/**
	 * Finds numeric character references (such as &amp;#39;) in the input.
	 * Returns pairs of entries: the reference itself, followed by the same
	 * reference with ';' replaced by '-', so that it does not clash with delimiters.
	 * 
	 * @param input - the string to search
	 * @return list of reference / replacement pairs
	 */
	public List findSpecialCharacters(String input)
	{
		List list = new ArrayList();
		
		if (StringUtils.isNotEmpty(input))
		{
			String remainingString = input;
			String specialCharacterStart = "&#";
			String specialCharacterEnd = ";";
			String specialCharacter = "";
			
			while (StringUtils.contains(remainingString, specialCharacterStart))
			{
				String startStringUptoSpecChar = StringUtils.substring(remainingString, 0, StringUtils.indexOf(remainingString, specialCharacterStart));
				// This takes the rest of remainingString starting at the first "&#".
				String data1 = StringUtils.substring(remainingString, StringUtils.indexOf(remainingString, startStringUptoSpecChar) + startStringUptoSpecChar.length());
				if (StringUtils.indexOf(data1, specialCharacterEnd) != -1)    //ie. &# exists and ; also exists
				{
					specialCharacter = StringUtils.substring(data1, 0, StringUtils.indexOf(data1, specialCharacterEnd) + specialCharacterEnd.length());
					boolean isSpecialCharHasNumber = true;
					try
					{
						// Only references whose body parses as a number are recorded. For example,
						// "&#39;" has body "39" and is kept, while "&#x;" is skipped.
						NumberUtils.createNumber(StringUtils.replace(StringUtils.replace(specialCharacter, specialCharacterStart, ""), specialCharacterEnd, ""));
					}
					catch (NumberFormatException ex)
					{
						isSpecialCharHasNumber = false;
					}
					if (isSpecialCharHasNumber)    //ie. Number exists between &# and ;  tag.
					{
						list.add(specialCharacter);
						// Example: "&#39;" pairs with "&#39-", which hides the ';' from a ';'
						// delimiter.
						list.add(StringUtils.replace(specialCharacter, specialCharacterEnd, "-"));
					}
					// Scanning resumes after the ';' so each reference is examined once.
					remainingString = StringUtils.substring(data1, StringUtils.indexOf(data1, specialCharacterEnd) + specialCharacterEnd.length());
				}
				else
				{
					specialCharacter = data1;
					// With no ';' left, this sets remainingString to empty and ends the loop.
					remainingString = StringUtils.substring(data1, StringUtils.indexOf(data1, specialCharacter) + specialCharacter.length());
				}
			}
		}
		return list;
	}
	
}
