/*
 * Wraps an MmObject record and exposes it as a MultimediaObject. Most getters read straight from
 * the record, and the change* methods write into it, so a caller builds or edits an object through
 * the changers and can take the record back with getMmObject. Some values live only in this
 * wrapper and never reach the record: the bookmark, the revision flags, the slide id, the agency
 * role, the classified data, the security groups and the referenced attachments. Security groups
 * are held twice: as the raw rows passed to changeMMSecurityGroups, and as a comma-joined string
 * derived from them that setSecurityGroup can also overwrite directly.
 */
package com.alvotor.solumina.multimedia;

import com.alvotor.common.ConversionUtils;
import com.alvotor.solumina.planning.notifycatalog.ReferencedAttachmentObject;
import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.sfcore.domain.ObjectTypeDef;

import java.math.BigDecimal;
import java.sql.Blob;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MultimediaObjectImpl implements MultimediaObject
{
	/**
	 * Backing record for nearly every attribute. It starts as a fresh MmObject so the changers
	 * work before setMmObject is ever called. Replacing it through setMmObject points every
	 * delegating getter at the new record, while the wrapper-only fields keep their values.
	 */
	private MmObject              mmObject                      = new MmObject();
	private String                bookmark;
	protected boolean isNewRevision = false;
	protected String previousRevisionObjectId;
	protected String slideId;

	protected String agencyRole;

	private Object   classifiedDataObject;

    /**
     * Raw security group rows, kept by reference exactly as last passed to changeMMSecurityGroups.
     * The list starts empty but holds null if null is passed.
     */
    private List<HashMap> mmSecurityGroups = new ArrayList<HashMap>(0);
    /**
     * Attachments only accumulate here through changeReferencedAttachmentObject; nothing in this
     * class removes or replaces entries.
     */
    private List<ReferencedAttachmentObject> referenceAttachments = new ArrayList<ReferencedAttachmentObject>();

	public Date getUcfMmObjectDate1() {
		return mmObject.getUcfMmobjDate1();
	}

	public Character getUcfMmObjectFlag1() {
		return mmObject.getUcfMmobjFlag1();
	}

	public String getExternalPlmNo() {
		return mmObject.getExternalPlmNo();
	}

	public String getExternalErpNo() {
		return mmObject.getExternalErpNo();
	}

    /** Comma-separated list of the security groups of this object. */
    private String securityGroup;

	public MultimediaObjectImpl()
	{
	}

	/**
	 * @return Returns the object id
	 */
	public String getObjectId()
	{
		return mmObject.getObjectId();
	}

	/** Returns the type of the object. */
	public String getObjectType()
	{
		// Requires the record to already have a type definition, because the result of
		// getObjectTypeDef is dereferenced without a check. changeObjectType creates one when it
		// is missing.
		return mmObject.getObjectTypeDef().getObjectType();
	}

	/** Returns the object tag. */
	public String getObjectTag()
	{
		return mmObject.getObjectTag();
	}

	/** Returns the revision of the object */
	public String getObjectRev()
	{
		return mmObject.getObjectRev();
	}

	/** Returns the version of the object. */
	public String getObjectVer()
	{
		return mmObject.getObjectVer();
	}

	/** Returns the object description */
	public String getObjectDesc()
	{
		return mmObject.getObjectDesc();
	}

	/** Returns the owner group */
	public BigDecimal getOwnerGroup()
	{
		return mmObject.getOwnerGroup();
	}

	/** Returns the classification of the object. */
	public String getClassification()
	{
		return mmObject.getClassification();
	}

	/** returns the status of the object. */
	public String getStatus()
	{
		return mmObject.getStatus();
	}

	/** The binary data of the object. */
	public Blob getBinaryData()
	{
		return mmObject.getBinaryData();
	}

	/**
	 * Returns the object reference.
	 */
	public String getObjectReference()
	{
		return mmObject.getObjectReference();
	}

	/** returns the bookmark. */
	public String getBookmark()
	{
		return bookmark;
	}

	/**
	 * Gets the multimedia object.
	 * 
	 */
	public MmObject getMmObject()
	{
		return mmObject;
	}

	/**
	 * Sets the MmObject.
	 */
	public void setMmObject(MmObject mmObject)
	{
		// The new record must not be null, since every delegating getter and changer dereferences
		// it.
		this.mmObject = mmObject;
	}

	public void changeBinaryData(Blob binaryData)
	{
		mmObject.setBinaryData(binaryData);
	}

	public void changeBlocktype(String blocktype)
	{
		mmObject.setBlocktype(blocktype);
	}

	public void changeBookmark(String bookMark)
	{
		bookmark = bookMark;
	}

	public void changeCategory(String category)
	{
		mmObject.setCategory(category);
	}

	public void changeClassification(String classification)
	{
		mmObject.setClassification(classification);
	}

	public void changeExternalErpNo(String externalErpNo) {
		mmObject.setExternalErpNo(externalErpNo);
	}

	public void changeExternalPlmNo(String externalPlmNo) {
		mmObject.setExternalPlmNo(externalPlmNo);
	}

	public void changeFormat(String format)
	{
		mmObject.setFormat(format);
	}

	public void changeLocked(Boolean locked)
	{
		mmObject.setLocked(locked);
	}

	public void changeObjectDesc(String objectDescription)
	{
		mmObject.setObjectDesc(objectDescription);
	}

	public void changeObjectId(String objectId)
	{
		mmObject.setObjectId(objectId);
	}

	public void changeObjectParameters(String objectParameters)
	{
		mmObject.setObjectParameters(objectParameters);
	}

	public void changeObjectReference(String objectReference)
	{
		mmObject.setObjectReference(objectReference);
	}

	public void changeObjectRev(String objectRevision)
	{
		mmObject.setObjectRev(objectRevision);
	}

	public void changeObjectVer(String objectVersion)
	{
		mmObject.setObjectVer(objectVersion);
	}

	public void changeExternalIncompleteFlag(String externalIncompleteFlag) {
		// The flag arrives as text but is stored as a Boolean through ConversionUtils.toBoolean.
		// getExternalIncompleteFlag converts it back with ConversionUtils.toString, so the text
		// read back is that utility's form, not necessarily the original string.
		mmObject.setExternalIncompleteFlag(ConversionUtils.toBoolean(externalIncompleteFlag));
	}

	public void changeObjectTag(String objectTag)
	{
		mmObject.setObjectTag(objectTag);
	}

	public void changeObjectType(String objectType)
	{
		// An existing type definition is reused so its other data survives. Only when the record
		// has none is a new ObjectTypeDef built, with a null second argument.
		if (mmObject.getObjectTypeDef() != null)
		{
			mmObject.getObjectTypeDef().setObjectType(objectType);
		}
		else
		{
			mmObject.setObjectTypeDef(new ObjectTypeDef(objectType, null));
		}
	}

	public void changeOwnerGroup(BigDecimal ownerGroup)
	{
		mmObject.setOwnerGroup(ownerGroup);
	}

	public void changeStatus(String status)
	{
		mmObject.setStatus(status);
	}

	public void changeTimeStamp(Date timeStamp)
	{
		mmObject.setTimeStamp(timeStamp);
	}

	public void changeUcfMmObjectDate1(Date ucfMmObjectDate1)
	{
		mmObject.setUcfMmobjDate1(ucfMmObjectDate1);
	}

	public void changeUcfMmObjectFlag1(Character ucfMmObjectFlag1)
	{
		mmObject.setUcfMmobjFlag1(ucfMmObjectFlag1);
	}

	public void changeUcfMmObjectNumber1(BigDecimal ucfMmObjectNumber1)
	{
		mmObject.setUcfMmobjNum1(ucfMmObjectNumber1);
	}

	public void changeUcfMmObjectVarchar1(String ucfMmObjectVarchar1)
	{
		mmObject.setUcfMmobjVch1(ucfMmObjectVarchar1);
	}

	public void changeUcfMmObjectVarchar2(String ucfMmObjectVarchar2)
	{
		mmObject.setUcfMmobjVch2(ucfMmObjectVarchar2);
	}

	public void changeUcfMmObjectVarchar3(String ucfMmObjectVarchar3)
	{
		mmObject.setUcfMmobjVch3(ucfMmObjectVarchar3);
	}

	public void changeUcfMmObjectVarchar4(String ucfMmObjectVarchar4)
	{
		mmObject.setUcfMmobjVch4(ucfMmObjectVarchar4);
	}

	public void changeUcfMmObjectVarchar5(String ucfMmObjectVarchar5)
	{
		mmObject.setUcfMmobjVch5(ucfMmObjectVarchar5);
	}

	public void changeUpdtUserid(String updtUserid)
	{
		mmObject.setUpdtUserid(updtUserid);
	}

	public String getBlocktype()
    {
        return mmObject.getBlocktype();
    }

    public String getBookMark()
    {
        // Returns the same value as getBookmark; both names read the one bookmark field held in
        // the wrapper, not in the record.
        return getBookmark();
    }

    public String getCategory()
    {
        return mmObject.getCategory();
    }

    public String getFormat()
    {
        return mmObject.getFormat();
    }

    public Boolean getLocked()
    {
        return mmObject.getLocked();
    }

    public String getObjectParameters()
    {
        return mmObject.getObjectParameters();
    }

    public Date getTimeStamp()
    {
        return mmObject.getTimeStamp();
    }

    public BigDecimal getUcfMmObjectNumber1()        
    {
        return mmObject.getUcfMmobjNum1();
    }

    public String getUcfMmObjectVarchar1()
    {        
        return mmObject.getUcfMmobjVch1();
    }

    public String getUcfMmObjectVarchar2()
    {        
        return mmObject.getUcfMmobjVch2();
    }

    public String getUcfMmObjectVarchar3()
    {        
        return mmObject.getUcfMmobjVch3();
    }

    public String getUcfMmObjectVarchar4()
    {        
        return mmObject.getUcfMmobjVch4();
    }

    public String getUcfMmObjectVarchar5()
    {        
        return mmObject.getUcfMmobjVch5();
    }

    public String getUpdtUserid()
    {
        return mmObject.getUpdtUserid();
    }	

	public boolean isNewRevision()
	{
		return isNewRevision;
	}

	public void setNewRevision(boolean isNewRevision)
	{
		// setNewRevision and changeNewRevision write the same field, and so do the two
		// previous-revision-id setters, so either name of each pair has the same effect.
		this.isNewRevision = isNewRevision;
	}

	public String getPreviousRevisionObjectId()
	{		
		return previousRevisionObjectId;
	}

	public void setPreviousRevisionObjectId(String previousRevisionObjectId)
	{		
		this.previousRevisionObjectId = previousRevisionObjectId;
	}

	public void changeNewRevision(boolean isNewRevision)
	{
		this.isNewRevision = isNewRevision;		
	}

	public void changePreviousRevisionObjectId(String previousRevisionObjectId)
	{
		this.previousRevisionObjectId = previousRevisionObjectId;		
	}

	public String getSlideId() 
	{
		return slideId;
	}

	public void changeSlideId(String slideId) 
	{
		this.slideId = slideId;
	}

	/**
	 * @return Returns the thumbnail.
	 */
	public Blob getThumbnail() {
		return mmObject.getThumbnail();
	}

	/**
	 * @param thumbnail
	 *            The thumbnail to set.
	 */
	public void changeThumbnail(Blob thumbnail) {
		mmObject.setThumbnail(thumbnail);
	}

	/**
	 * @return Returns the large image.
	 */
	public Blob getImage() {
		return mmObject.getImage();
	}

	/**
	 * @param image
	 *            The large image to set.
	 */
	public void changeImage(Blob image) {
		mmObject.setImage(image);
	}

	/**
	 * Returns the joined string, whether it was set directly or derived in changeMMSecurityGroups.
	 * The string and the stored rows are not kept in step, so a later setSecurityGroup leaves the
	 * rows as they were.
	 */
	public String getSecurityGroup() 
	{
		return securityGroup;
	}

	public void setSecurityGroup(String securityGroup) 
	{
		this.securityGroup = securityGroup;
	}

	public String getExternalIncompleteFlag()
	{
		// Converts the stored Boolean back to text; see changeExternalIncompleteFlag for the round
		// trip.
		return ConversionUtils.toString(mmObject.getExternalIncompleteFlag());
	}

	 public List<ReferencedAttachmentObject> getReferencedAttachmentObject(){
	    	// Returns the live list, so anything a caller adds to it is also seen by this object.
	    	return referenceAttachments;
	 }
	 
	 public void changeReferencedAttachmentObject(ReferencedAttachmentObject referencedAttachmentObject) {
	    	// Appends rather than replaces, so the same attachment added twice appears twice in
	    	// the list.
	    	addDTOToList(referencedAttachmentObject, referenceAttachments);
	    }
	  

	protected void addDTOToList(Object dto, List dtoList){
	    	
	    	if (dtoList == null){
	    		dtoList = new ArrayList();
	    	}
	    	// The element is added to the caller's list in place, which is how the object's own
	    	// attachment list grows.
	    	dtoList.add(dto);
	    }

    /**
     * Stores the security group rows and joins their "SecurityGroup" values
     * into the comma-separated security group string.
     */
    public void changeMMSecurityGroups(List<HashMap> securityGroup)
    {
        // Rows are stored as passed, null or empty included, before the string is derived from
        // them. For example, rows with SecurityGroup values X and Y give the string X,Y.
        this.mmSecurityGroups = securityGroup;
        if ((securityGroup != null) && (!securityGroup.isEmpty()) && (securityGroup.size() > 0))
        {
            this.securityGroup = null;
            Iterator iter = securityGroup.iterator();
            while (iter.hasNext())
            {
                // The joined string is reset before the loop, so values from an earlier call
                // are replaced; for example, "A" followed by rows "B" and "C" gives "B,C".
                // It is also empty-checked on every row, so if the first row yields null or "",
                // the next row replaces it instead of being appended.
                if (StringUtils.isEmpty(this.securityGroup))
                {
                    // Each row must be a Map whose SecurityGroup value is a String; any other
                    // element type makes the cast throw a ClassCastException.
                    Map securityGroupMap = (Map) iter.next();
                    this.securityGroup = (String) securityGroupMap.get("SecurityGroup");
                }
                else
                {                    
                    Map securityGroupMap = (Map) iter.next();
                    this.securityGroup = this.securityGroup + ","
                            + (String) securityGroupMap.get("SecurityGroup");
                }
            }
        }
        else
        {
            // A null or empty list clears the joined string to null rather than to an empty
            // string.
            this.securityGroup = null;
        }
        
    }

	public List<HashMap> getMMSecurityGroups()
	{
		return mmSecurityGroups;
	}
	
	public String getAgencyRole()
    {        
        return agencyRole;
    }

    public void changeAgencyRole(String agencyRole)
    {              
         this.agencyRole = agencyRole;
    }

	public Object getClassifiedDataObject()
	{
		return classifiedDataObject;
	}

	public void changeClassifiedDataObject(Object classifiedDataObject)
	{
		// Held as an untyped reference in the wrapper only; nothing in this class copies it or
		// looks inside it.
		this.classifiedDataObject = classifiedDataObject;
	}


}
