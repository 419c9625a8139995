package com.alvotor.solumina.admin;

import com.alvotor.common.BinaryParameter;

import java.io.IOException;
import java.io.InputStream;

import org.apache.wicket.markup.html.form.upload.FileUpload;

/**
 * This class provides means of accessing the data in a FileUpload object.
 * 
 */
public class FileUploadParameter implements BinaryParameter
{
	/**
	 * Every value is read from this upload on each call; nothing is cached here.
	 */
	private FileUpload fileUpload;

	/**
	 * Build the parameter object.
	 * 
	 * @param fileUpload
	 */
	public FileUploadParameter(FileUpload fileUpload)
	{
		super();

		this.fileUpload = fileUpload;
	}

	/*
	 * (non-Javadoc)
	 * @see com.alvotor.common.BinaryParameter#getName()
	 */
	public String getName()
	{
		return fileUpload.getClientFileName();
	}

	/*
	 * (non-Javadoc)
	 * @see com.alvotor.common.BinaryParameter#setName(java.lang.String)
	 */
	public void setName(String name)
	{
		// Setting the name is ignored, so getName always returns the client file name.
		;// Nothing to do. The name is obtained from the fileUpload.
	}

	/*
	 * (non-Javadoc)
	 * @see com.alvotor.common.BinaryParameter#getCharset()
	 */
	public String getCharset()
	{
		// Fixed charset, so setCharset has no effect on getString.
		return "UTF-8";
	}

	/*
	 * (non-Javadoc)
	 * @see com.alvotor.common.BinaryParameter#setCharset(java.lang.String)
	 */
	public void setCharset(String charset)
	{
		;// Nothing to do. The UTF-8 is assumed.
	}

	/*
	 * (non-Javadoc)
	 * @see com.alvotor.common.BinaryParameter#getInputStream()
	 */
	public InputStream getInputStream() throws IOException
	{
		return fileUpload.getInputStream();
	}

	/*
	 * (non-Javadoc)
	 * @see com.alvotor.common.BinaryParameter#getByteArray()
	 */
	public byte[] getByteArray() throws IOException
	{
		return fileUpload.getBytes();
	}

	/*
	 * (non-Javadoc)
	 * @see com.alvotor.common.BinaryParameter#getString()
	 */
	public String getString() throws IOException
	{
		// Decodes the full upload as UTF-8, so the whole file is read into memory on each call.
		return new String(fileUpload.getBytes(), getCharset());
	}

	/*
	 * (non-Javadoc)
	 * @see com.alvotor.common.BinaryParameter#isInMemory()
	 */
	public boolean isInMemory()
	{
		// File uploads are never reported as in memory.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.alvotor.common.BinaryParameter#getSize()
	 */
	public long getSize()
	{
		// Size in bytes as reported by the upload.
		return fileUpload.getSize();
	}

	/*
	 * (non-Javadoc)
	 * @see com.alvotor.common.BinaryParameter#delete()
	 */
	public void delete()
	{
		fileUpload.delete();
	}

}
