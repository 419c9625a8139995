package com.alvotor.solumina.pdf.arch.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.font.PDFont;

/**
 * Attachment counter to be passed around
 * to different classes
 * to add new attachments
 * 
 *
 */
public class AttachmentCounter
{
    /**
     * Last sequence number handed out; nextSequenceNumber pre-increments it, so a counter starting
     * at 0 yields 1 first.
     */
    int counter;
    /**
     * Shared by reference with the caller, so entries added here appear in the caller's map.
     */
    Map<String,PDComplexFileSpecification> attachmentMap;
    /**
     * Receives the COS objects of registered file specifications; addCOSObjectToCOSArray fails if
     * this was never set.
     */
    COSArray array;
    //files attached to this page/document
    List<Map<String,String>> attachedFileList = new ArrayList<Map<String,String>>();
    String attachmentPostFix;

    public String getAttachmentPostFix()
    {
        return attachmentPostFix;
    }

    public void setAttachmentPostFix(String attachmentPostFix)
    {
        this.attachmentPostFix = attachmentPostFix;
    }

    /**
     * The fonts of the document the current thread writes: a font is embedded in its own document,
     * and documents are written on several threads at once.
     */
    public static final ThreadLocal<PDFont> font = new ThreadLocal<PDFont>();
    public static final ThreadLocal<PDFont> boldFont = new ThreadLocal<PDFont>();

    public AttachmentCounter( int counter, Map<String, PDComplexFileSpecification> attachmentMap, COSArray array )
    {
        super();
        this.counter = counter;
        this.attachmentMap = attachmentMap;
        this.array = array;
    }

    /**
     * Increments before returning, so two calls on a counter of 5 return 6 then 7.
     */
    public int nextSequenceNumber()
    {
        return ++counter;
    }

    public int getCounter()
    {
        return counter;
    }

    public void setCounter( int counter )
    {
        this.counter = counter;
    }

    public Map<String, PDComplexFileSpecification> getAttachmentMap()
    {
        return attachmentMap;
    }

    public void setAttachmentMap( Map<String, PDComplexFileSpecification> attachmentMap )
    {
        this.attachmentMap = attachmentMap;
    }

    public COSArray getArray()
    {
        return array;
    }

    public void setArray( COSArray array )
    {
        this.array = array;
    }

    public List<Map<String,String>> getAttachedFileList()
    {
        return attachedFileList;
    }

    public void setAttachedFileList( List<Map<String,String>> attachedFileList )
    {
        this.attachedFileList = attachedFileList;
    }

    /**
     * A second put under the same file name replaces the earlier specification.
     */
    public void addAttachmentToMap(String fileName, PDComplexFileSpecification fs){
        attachmentMap.put(fileName, fs);
    }
    
    public void addCOSObjectToCOSArray(PDComplexFileSpecification fileSpecification){
        array.add(fileSpecification.getCOSObject());
    }

    /**
     * adds attachment map to attached file list
     * @param map
     */
    public void addAttachmentMapToList(Map<String,String> map){
        attachedFileList.add(map);
    }
}
