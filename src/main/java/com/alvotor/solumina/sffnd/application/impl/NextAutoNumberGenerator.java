package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.IAutoNumberGeneratorDao;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Gets the next available number for a given auto number class.
 */
public class NextAutoNumberGenerator
{
	private IMessage message = null;
	private IAutoNumberGeneratorDao autoNumberGeneratorDao;
	
	/**
	 * Gets the next available number for a given auto number class.
	 * @param numberGeneratorName - the auto number class to get the next available number for
	 * @return - the next available number of the given auto number class
	 */
	@SuppressWarnings("unchecked")
	public String getNextAutoNumber(String numberGeneratorName)
	{
		// Stays null when the generator is not found and raiseError returns instead of throwing.
		String nextAutoNumber = null;
		// The counter is incremented before the length check, so a number that overflows the
		// padding is still consumed even though an error is raised.
		try
		{
			Map numberGeneratorMask = autoNumberGeneratorDao.selectAutoNumberMask(numberGeneratorName);

			String prefix = (String)numberGeneratorMask.get("NUM_GEN_PREFIX");
			String suffix = (String)numberGeneratorMask.get("NUM_GEN_SUFFIX");
			// NUM_PADDING must be present and numeric, or this unboxing throws a
			// NullPointerException.
			int padding = ((Number)numberGeneratorMask.get("NUM_PADDING")).intValue();
			// getNextAutoNumber will increment the counter.
			int currentNumber = autoNumberGeneratorDao.getNextAutoNumber(numberGeneratorName);

			// raise an error to user if the number exceeded the max number in the table.
			if (String.valueOf(currentNumber).length() > padding)
			{
				message.raiseError("MFI_75590A4BB20B47A3E04400144FA7B7D2", numberGeneratorName);
			}

			prefix = StringUtils.defaultIfEmpty(prefix, "");
			suffix = StringUtils.defaultIfEmpty(suffix, "");
			// Example: prefix "WO-", padding 5, number 42, no suffix gives "WO-00042".
			String currentNumberStr = StringUtils.leftPad(String.valueOf(currentNumber), padding, "0");

			nextAutoNumber = prefix + currentNumberStr + suffix;
		}
		catch(EmptyResultDataAccessException e)
		{
			// raise an error if the number generator is not found
			message.raiseError("MFI_50CC9977D7E94BE6A76B768A5E91F35B");
		}

		return nextAutoNumber;
	}
	/**
	 * Set's the message handler used to publish messages to the user
	 * @param message - Message handler
	 */
	public void setMessage(IMessage message) 
	{
		this.message = message;
	}


	/**
	 * Sets the DAO used to retrieve the next auto number for the number generator
	 * @param autoNumberGeneratorDao - DAO to used to retrieve the next auto number for the number generator
	 */
	public void setAutoNumberGeneratorDao(IAutoNumberGeneratorDao autoNumberGeneratorDao)
	{
		this.autoNumberGeneratorDao = autoNumberGeneratorDao;
	}
}
