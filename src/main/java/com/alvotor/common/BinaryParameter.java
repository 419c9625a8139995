package com.alvotor.common;

import java.io.IOException;
import java.io.InputStream;

/**
 * Interface for binary parameter classes.
 * <p>
 * This is a "holder" object that is returned by the binary parameter.  It
 * essentially is a proxy that contains an object that can read the content and provide
 * it in different ways such as a stream, byte array or string.
 * </p> 
 */
public interface BinaryParameter {
    /**
     * Returns the file name of the parameter (without the path).
     * @return  the file name of the parameter (without the path).
     */
    public String getName();

    /**
     * Sets the file name of the parameter.
     * @param name  the file name (without the path).
     */
    public void setName(String name);

    /**
     * Returns the character set encoding of the parameter.
     * @return  the character set encoding of the parameter.
     */
    public String getCharset();

    /**
     * Sets the character set encoding of the parameter.
     * @param charset  the character set encoding.  If not specified, just
     * use the default.
     */
    public void setCharset(String charset);
    
    /**
     * Returns the content of the parameter as a stream of bytes.
     * @return  the content of the parameter as a stream of bytes.
     * @exception IOException  problem reading the resource.
     */
    public InputStream getInputStream() throws IOException;

    /**
     * Returns the content of the parameter as a byte array.
     * @return  the content of the parameter as a byte array.
     * @exception IOException  problem reading the resource.
     */
    public byte[] getByteArray() throws IOException;

    /**
     * Returns the content of the parameter as a string.  The 
     * bytes are assumed to be in defined by the encoding character set
     * unless otherwise specified.
     * @return  the content of the parameter as a string.
     * @exception IOException  problem reading the resource.
     */
    public String getString() throws IOException;

    /**
     * Returns a value indicating whether the parameter is already in memory.
     * This indicates whether the parameter content should be saved for
     * later use.
     * @return  whether the parameter content is already in memory.
     */
    public boolean isInMemory();

    /**
     * Returns the size of the parameter in bytes.
     * @return  the size of the parameter in bytes.
     */
    public long getSize();
    
    /**
     * Deletes this parameter.  This may have memory or disk based
     * resources associated with the parameter such as content or
     * temporary artifacts.  It should be called after the content
     * is used and is no longer needed.
     */
    public void delete();
}
