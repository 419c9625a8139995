/*
 * A text stripper whose writeString override writes no text. It only records the largest
 * direction-adjusted Y coordinate among the glyphs seen. getHeight returns that value, which this
 * class never resets.
 */
package com.alvotor.solumina.pdf.arch.core;

import java.io.IOException;
import java.util.List;

import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

public class PDFTextStripperUtils extends PDFTextStripper
{
	private float height = 0f;

	public PDFTextStripperUtils() throws IOException
	{
		super();
	}

	public float getHeight()
	{
		return height;
	}

	@Override
	protected void writeString(String string, List<TextPosition> textPositions) throws IOException
	{
		for (TextPosition t : textPositions)
		{
			if (t.getYDirAdj() > height)
			{
				height = t.getYDirAdj();
			}
		}
	}

}
