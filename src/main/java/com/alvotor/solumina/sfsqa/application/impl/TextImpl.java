package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfsqa.application.IText;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class TextImpl implements IText{


	/**
	 * Splits the text into a list of lines of at most the given length,
	 * breaking at the last blank of a line where possible.
	 * 
	 * @param text the text to split
	 * @param lineLength the maximum length of a line
	 * @return the list of lines
	 */
	@Override
	public List lineWrapper(String text, Number lineLength) {
		List Localary = new LinkedList();
		
		String s = "";
		String Buff = "";
		// Empty or null text, or a null lineLength, yields an empty list.
		while(StringUtils.isNotEmpty(text) &&
				lineLength != null) {
			// Trimming both ends on each pass drops the blank left where the previous line was
			// replaced.
			text = SoluminaUtils.rtrim(text, " ");
			text = SoluminaUtils.ltrim(text, " ");
			if(StringUtils.isNotEmpty(text)) {
				int i = text.length();
				if(i <= lineLength.intValue()) {
					s = text;
				}else {
					s = StringUtils.substring(text,0, lineLength.intValue() );
					// The line breaks at the last blank within the first lineLength characters.
					// With no blank past position 0 the hard cut stays, so "abcdefgh" with length
					// 5 gives "abcde".
					int Idx = StringUtils.lastIndexOf(s, ' ');
					if(Idx > 0) {
						s = StringUtils.substring(s, 0, Idx);
					}
				}
				Buff += s;
				Localary.add(Buff);
				// remove the processed part from the remaining text
				text = StringUtils.replaceOnce(text, s, " ");
				Buff = "";
			}
		}
		return Localary;
	}
	
	

}
