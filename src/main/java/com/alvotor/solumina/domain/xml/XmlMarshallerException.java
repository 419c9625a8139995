package com.alvotor.solumina.domain.xml;

/**
 *  Generic unchecked Exception for {@link XmlMarshaller} methods to report problems.
 */
public class XmlMarshallerException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    /** Creates a new instance of XmlMarshallerException. */
    public XmlMarshallerException()
    {
        super();
    }

    /** Creates a new instance of XmlMarshallerException.
     *  @param message localized description of the exception
     */
    public XmlMarshallerException(String message)
    {
        super(message);
    }

    /** Creates a new instance of XmlMarshallerException.
     *  @param cause error that triggered this exception
     */
    public XmlMarshallerException(Throwable cause)
    {
        // Passing a null message keeps getMessage null instead of the cause's text, which
        // super(cause) would have used.
        super(null, cause);
    }

    /** Creates a new instance of XmlMarshallerException.
     *  @param message localized description of the exception
     *  @param cause error that triggered this exception
     */
    public XmlMarshallerException(String message, Throwable cause)
    {
        super(message, cause);
    }

}
