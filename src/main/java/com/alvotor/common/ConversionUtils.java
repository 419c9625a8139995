package com.alvotor.common;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Static conversion helpers between database flag strings, characters, booleans, dates and
 * numbers; every method is static and the class keeps no per-call state.
 */
public class ConversionUtils 
{
    /**
     * Overrides the located message service when set; shared by every caller because it is static.
     */
    private static IMessage message = null;
    
    /**
     * Service used for raising errors.
     * @return The set IMessage service, or the one located through SoluminaServiceLocator
     */
    public static IMessage getMessage()
    {
       // An injected service wins, so tests can replace the locator lookup by calling setMessage.
       if (message != null) {
          return message;
       }
       // Looked up again on every call while no service has been set; nothing is cached here.
       return SoluminaServiceLocator.locateService(IMessage.class);
    }

    /**
     * Set the service for reporting error/success/messages.
     * @param message the Message service to use
     */
    public static void setMessage(IMessage message) {
       // Passing null restores the lookup through SoluminaServiceLocator.
       ConversionUtils.message = message;
    }
    
    /**
     * Converts a Solumina database string representation of a boolean field ('Y' or 'N') into a
     * Java boolean. Supports a null string, in which case it is presumed to be interpreted as a 
     * false. An invalid string will cause a system error.
     * @param field The field name that the data came from. This is used for error handling.
     * @param stringValue The string representation of boolean value. This must be 'Y' or "true" (true), or 'N' or "false" (false).
     * @return The java primitive boolean value of the input string.
     */
    public static boolean getBooleanValue(String field, String stringValue)
    {
        boolean value = false;
        // Matching is case-sensitive: "y", "TRUE" or " Y" fall through to the error branch.
        if ("true".equals(stringValue) || "Y".equals(stringValue)) {
            value = true;
        } else if ("false".equals(stringValue) || "N".equals(stringValue) || stringValue == null) {
            value = false;
        } else {
        	// If raiseBISError returns instead of throwing, the method still returns false.
        	getMessage().raiseBISError("MFI_FA38C5288F29495594158AD502D79A30", field);
        }
    	
    	return value;        
    }
    
    /**
     * Converts a String to a Character by taking its first character.
     * No error checking is done: an empty String causes a StringIndexOutOfBoundsException.
     * @param stringValue Can be null. Otherwise stringValue.charAt(0) will be returned.
     * @return null if and only if stringValue is null, the first character of stringValue otherwise.
     */
    public static Character toCharacterNoCheck(String stringValue)
    {
    	if (stringValue == null) {
    		return null;
    	} else {
    		// An empty string throws StringIndexOutOfBoundsException here; longer strings silently
    		// drop everything after the first character.
    		return new Character(stringValue.charAt(0));
    	}
    }
    
    /**
     * Converts a String to a character. stringValue must either be null or have a length of exactly 1.
     * @param stringValue The string value to convert
     * @return Null if stringValue is null. Otherwise, return stringValue converted to a character of length 1
     * @throws Exception If stringValue is non-null and the length is not equal to 1
     */
    public static Character toCharacterCheck(String stringValue) throws Exception
    {
    	Character toReturn = null;
    	if (stringValue != null) 
    	{
    		// Both the empty string and strings such as "YN" are rejected here.
    		if (stringValue.length() != 1) {
    			throw new Exception("String \"" + stringValue + "\" cannot be converted to a Character");
    		} else {
    			return new Character(stringValue.charAt(0));
    		}
    	} else {
    		return toReturn;
    	}
    }
    
    /**
     * Converts a Character to a String. Unwraps the character value and places it into a string.
     * @param character the Character to convert, may be null
     * @return A string representation of character, or null if character is null
     */
    public static String toString(Character character)
    {
    	if (character == null) {
    		return null;
    	} else {
    		return character.toString();
    	}
    }
    /**
     * Converts a boolean to a String- true will be 'Y' and false will be 'N'
     * @param value a boolean
     * @return "Y" if the boolean is true, "N" otherwise
     */
    public static String toString(boolean value)
    {
    	if (value) {
    		return "Y";
    	} else {
    		return "N";
    	}
    }
    
    /**
     * Converts a Boolean to a String- true will be 'Y' and false will be 'N'
     * A null value will be converted to 'N'.
     * @param value the Boolean to convert, may be null
     * @return "Y" if the Boolean is true, "N" otherwise
     */
    public static String toString(Boolean value)
    {
    	// Null maps to "N", so a stored flag cannot tell null apart from false.
    	String flag = "N";
    	if (value != null) 
    	{
           flag = toString(value.booleanValue());
    	}
    	return flag;
    }
      
    /**
     * Converts a boolean to a Character- true will be 'Y' and false will become 'N'
     * @param value the value to be converted
     * @return a Character containing either 'Y' or 'N'
     */
    public static Character toCharacter (boolean value)
    {
    	if (value) {
    		// Always returns a Character and never null, unlike the String-based conversions.
    		return new Character("Y".charAt(0));
    	} else {
    		return new Character("N".charAt(0));
    	}
    	
    }
    
    /**
     * Converts a flag to a Boolean- 'Y' will be true and 'N' will be false, ignoring case.
     * Any other flagValue, including null, will be converted to a null value.
     * @param flagValue the flag to convert
     * @return the Boolean value of the flag, or null
     */
    public static Boolean toBoolean (String flagValue)
    {
    	// Null-safe and case-insensitive: "y" gives true, while "" or "X" give null rather than
    	// false.
    	if (StringUtils.equalsIgnoreCase("Y", flagValue)) {
    		return new Boolean("True");
    	} else if (StringUtils.equalsIgnoreCase("N", flagValue)) {
    		return new Boolean("False");
    	} else {
    		return null;
    	}
    }
    
    /**
     * Converts a Date to a String which is in DateFormat
     * @param dateValue the Date to convert, may be null
     * @return String representation of date, or null if dateValue is null
     */
    public static String toString(Date dateValue)
    {
    	// A new formatter is built per call because SimpleDateFormat is not thread-safe; for
    	// example, 5 Mar 2024 14:07:09 formats as "03/05/2024 14:07:09" in the default time zone.
    	SimpleDateFormat simpleDateFormat = new SimpleDateFormat(IntegrationConstants.DATE_MASK);
    	String resultString = null;
    	if (dateValue != null) {
    		resultString =simpleDateFormat.format(dateValue);
    	}    	
    	return resultString;
    }
    
    /**
     * Convert the given Number object to a BigDecimal object.
     * @param object A Number object
     * @return A BigDecimal object, or null if the object is null or not a Number
     */
    public static BigDecimal toBigDecimal(Object object) 
    {
    	BigDecimal bigDecimal = null;
    	Number numberObject = null;

    	try {
    		if (object != null) {
    			// An existing BigDecimal is returned as the same instance, keeping its scale.
    			if (object instanceof BigDecimal) {
    				bigDecimal = (BigDecimal)object;
    			} else if (object instanceof Number) {
    				numberObject = (Number)object;
    		
    				// Integer-like values go through intValue; wider integer types depend on what
    				// SoluminaUtils.isInteger accepts.
    				if (SoluminaUtils.isInteger(numberObject)) {
    					bigDecimal = new BigDecimal(numberObject.intValue());
    				} else {
    					// Going through toString keeps the decimal text, so 0.1d becomes 0.1 and
    					// not the binary expansion new BigDecimal(double) would give.
    					bigDecimal = new BigDecimal(numberObject.toString());
    				}
    			}
    		}
    	} catch (ClassCastException cce) {
    	    // object is never null here, because the casts only run after the null check.
    	    getMessage().raiseError("MFI_6D2B81ADB97E4E378EDFC25CE12B31AE", object.toString());
    	}

    	return bigDecimal;        
    } 

    /**
     * Convert the given Number object to a Short object.
     * @param object A Number object
     * @return A Short object with the value provided or null if the object is null or not a Number
     */
    public static Short toShort(Object object) 
    {
    	Short shortObject = null;

    	try {
    		if ((object != null) && (object instanceof Number)) {
    			// shortValue narrows silently: 70000 becomes 4464 and 1.9 becomes 1.
    			shortObject = new Short(((Number)object).shortValue());
    		}
    	} catch (ClassCastException cce) {
    	    getMessage().raiseError("MFI_7F096EB57F0B406989A472CBB6CCC0C0", object.toString());
    	}

    	return shortObject;        
    } 

    /**
     * Cast the incoming Object to a Date object.
     * @param object an Object
     * @return a Date object, or null if the input is null
     * @throws Exception if the object is not a Date
     */
	public static Date toDate(Object object) throws Exception
	{
		try {
			// A null input casts without error and is returned as null.
			return (Date)object;
		} catch (ClassCastException cce) {
			// The ClassCastException is replaced, so only this message reaches the caller, not the
			// original cause.
			throw new Exception("Error in casting object " + object.toString() + " to Date");
		}
	}
}
