/*
 * Wraps one JAXP TransformerFactory to build XSLT Transformers and compiled Templates, and loads
 * classpath resources as streams or text. The file-name overloads first resolve the stylesheet
 * through getFileStream and then hand a StreamSource to the Source overloads, so resource lookup
 * and creation share one path. Each JAXP configuration or I/O failure is rethrown as an unchecked
 * RuntimeException whose message names the source or file, without the original exception as its
 * cause.
 */
package com.alvotor.solumina.integration.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

//helper for creating XSLT transformers and templates and for loading
//classpath resources used by service implementations.

public class SoluminaXSLT {
    
    /**
     * Set in the constructor and replaceable through the setter; every transformer and template is
     * created by whichever factory is current at the time of the call.
     */
    private TransformerFactory transformerFactory = null;

    public SoluminaXSLT() {
        transformerFactory = TransformerFactory.newInstance();
    }

    /*
     * Transformation Support
     */

    public Transformer createNewTransformer() {
        try {
            // With no stylesheet the factory yields an identity transformer that copies its input
            // to its output unchanged.
            return transformerFactory.newTransformer();
        } catch (TransformerConfigurationException e) {
            throw new RuntimeException(">>Error creating new transformer<<");
        }
    }

    /**
     * A missing resource gives a null stream from getFileStream rather than an exception there.
     */
    public Templates createNewTemplates(String xsltSourceFileName) {
        return createNewTemplates(new StreamSource(getFileStream(xsltSourceFileName)));
    }

    /**
     * Templates are a compiled stylesheet, so a caller can keep one and create a new Transformer
     * from it for each use.
     */
    public Templates createNewTemplates(Source xsltSource) {
        try {
            return transformerFactory.newTemplates(xsltSource);
        } catch (TransformerConfigurationException e) {
            throw new RuntimeException(">>Cannot create XSLT Templates: " + xsltSource.toString() + "<<");
        }
    }

    public Transformer createNewTransformer(String xsltSourceFileName) {
        return createNewTransformer(new StreamSource(getFileStream(xsltSourceFileName)));
    }

    public Transformer createNewTransformer(Source xsltSource) {
        try {
            return transformerFactory.newTransformer(xsltSource);
        } catch (TransformerConfigurationException e) {
            throw new RuntimeException(">>Cannot create XSLT Transformer: " + xsltSource.toString() + "<<");
        }
    }

    /*
     * File Operations
     */

    public String getFileContent(String fileName) {
        return convertToString(getFileStream(fileName));
    }

    /**
     * Returns null, not an exception, when no resource matches the name; only a failure to open a
     * resource that was found throws.
     */
    public InputStream getFileStream(String fileName) {
        URL fileURL = null;
        // The context class loader is tried first, then this class's own loader, then the system
        // loader, each only when the one before is null.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();

        if (loader == null) {
            loader = this.getClass().getClassLoader();
        }

        if (loader == null) {
            loader = ClassLoader.getSystemClassLoader();
        }

        fileURL = loader.getResource(fileName);

        InputStream fileStream = null;

        if (fileURL != null) {
            try {
                fileStream = fileURL.openStream();
            } catch (IOException e) {
                throw new RuntimeException(">>File not available: " + fileName + "<<");
            }
        }

        return fileStream;
    }

    /*
     * Conversion Operations
     */

    public String convertToString(InputStream is) {

        // Uses BufferedReader class (including readLine method)
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        // The InputStreamReader is given no charset, so bytes are decoded with the platform
        // default.
        StringBuilder sb = new StringBuilder();
        String line;

        try {
            // readLine drops line terminators, so each line is re-terminated with a single
            // newline; for example "a\r\nb" becomes "a\nb\n", and non-empty input always ends with
            // a newline.
            while ((line = br.readLine()) != null) {
                sb.append(line + "\n");
            }
            // Closing the reader also closes the stream that was passed in, so the caller cannot
            // reuse it.
            br.close();
        } catch (IOException e) {
            throw new RuntimeException(">>Cannot convert inputstream to string: " + is.toString() + "<<");
        }
        return sb.toString();
    }

    /*
     * Getters and Setters
     */

    public TransformerFactory getTransformerFactory() {
        return transformerFactory;
    }

    /**
     * Only transformers and templates created after this call use the new factory.
     */
    public void setTransformerFactory(TransformerFactory transformerFactory) {
        this.transformerFactory = transformerFactory;
    }

}
