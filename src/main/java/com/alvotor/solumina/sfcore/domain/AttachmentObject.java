package com.alvotor.solumina.sfcore.domain;

import com.alvotor.solumina.planning.notifycatalog.ReferencedAttachmentObject;

import java.io.Serializable;
import java.sql.Blob;
import java.sql.Clob;
import java.util.Date;

/**
 * An attachment record holding text and binary content as LOB references, with five user-defined
 * string fields and audit fields.
 */
public class AttachmentObject implements Serializable, ReferencedAttachmentObject 
{
	   /** Associated Fields */
	   private String objectId;
	   
	   /**
	    * mmObject and objectTypeDef are object links, not IDs, and nothing in this class checks
	    * that they agree with objectId or actionType.
	    */
	   private MmObject mmObject;

	   private ObjectTypeDef objectTypeDef;

	   private String actionType;

	   private String objectTag;

	   private String objectRev;

	   private String objectDesc;

	   /**
	    * textData, binaryData, thumbnail and image are LOB references that are not copied, so
	    * reading them may depend on the session or connection that loaded them.
	    */
	   private Clob textData;

	   private Blob binaryData;

	   private Blob thumbnail;

	   private Blob image;

	   /**
	    * The five ucfObjVch fields are free-form and have no checks or defaults.
	    */
	   private String ucfObjVch1;
	   
	   private String ucfObjVch2;
	   
	   private String ucfObjVch3;
	   
	   private String ucfObjVch4;
	   
	   private String ucfObjVch5;

	   private String updtUserid;

	   private Date timeStamp;

	   private String lastAction;

	   private String objectVer;

	   /**
	    * defaultActionFlag is a Boolean object that can be null, and unboxing a null value throws
	    * NullPointerException.
	    */
	   private Boolean defaultActionFlag;

	   
	   /**
	    * Default constructor 
	    */
	   public AttachmentObject()
	   {
	   }

	   /**
	    * The short constructor fills only the identity, the links, the audit fields and
	    * defaultActionFlag; actionType, the descriptive fields, every LOB, the user-defined fields
	    * and objectVer stay null.
	    */
	   public AttachmentObject(
			      String objectId,
			      MmObject mmObject,
			      ObjectTypeDef objectTypeDef,
			      String updtUserid,
			      Date timeStamp,
			      String lastAction,
			      Boolean defaultActionFlag)
	   {
	      this.objectId = objectId;
	      this.mmObject = mmObject;
	      this.objectTypeDef = objectTypeDef;
	      this.updtUserid = updtUserid;
	      this.timeStamp = timeStamp;
	      this.lastAction = lastAction;
	      this.defaultActionFlag = defaultActionFlag;
	   }
	   
	   /**
	    * Constructor with all the fields
	    */
	   public AttachmentObject(
			      String objectId,
			      MmObject mmObject,
			      ObjectTypeDef objectTypeDef,
			      String actionType,
			      String objectTag,
			      String objectRev,
			      String objectDesc,
			      Clob textData,
			      Blob binaryData,
			      Blob thumbnail,
			      Blob image,
			      String ucfObjVch1,
			      String ucfObjVch2,
			      String ucfObjVch3,
			      String ucfObjVch4,
			      String ucfObjVch5,
			      String updtUserid,
			      Date timeStamp,
			      String lastAction,
			      String objectVer,
			      Boolean defaultActionFlag)
	   {
	      // Every argument is stored as given, with no null checks, copies or validation.
	      this.objectId = objectId;
	      this.mmObject = mmObject;
	      this.objectTypeDef = objectTypeDef;
	      this.actionType = actionType;
	      this.objectTag = objectTag;
	      this.objectRev = objectRev;
	      this.objectDesc = objectDesc;
	      this.textData = textData;
	      this.binaryData = binaryData;
	      this.thumbnail = thumbnail;
	      this.image = image;
	      this.ucfObjVch1 = ucfObjVch1;
	      this.ucfObjVch2 = ucfObjVch2;
	      this.ucfObjVch3 = ucfObjVch3;
	      this.ucfObjVch4 = ucfObjVch4;
	      this.ucfObjVch5 = ucfObjVch5;
	      this.updtUserid = updtUserid;
	      this.timeStamp = timeStamp;
	      this.lastAction = lastAction;
	      this.objectVer = objectVer;
	      this.defaultActionFlag = defaultActionFlag;
	   }   
	   
	   /**
	    * Get the business unique ID for the Attachment Object.
	    */
	   public String getObjectId()
	   {
	      return this.objectId;
	   }

	   /**
	    * Set the business unique ID for the Attachment Object.
	    */
	   public void setObjectId(String objectId)
	   {
	      this.objectId = objectId;
	   }

	   public MmObject getMmObject()
	   {
	      return this.mmObject;
	   }

	   public void setMmObject(MmObject mmObject)
	   {
	      this.mmObject = mmObject;
	   }

	   public ObjectTypeDef getObjectTypeDef()
	   {
	      return this.objectTypeDef;
	   }

	   public void setObjectTypeDef(ObjectTypeDef objectTypeDef)
	   {
	      this.objectTypeDef = objectTypeDef;
	   }

	   /**
	    * Get the Action Type associated with the Attachment Object.
	    */
	   public String getActionType()
	   {
	      return this.actionType;
	   }

	   /**
	    * Set the Action Type associated with the Attachment Object.
	    */
	   public void setActionType(String actionType)
	   {
	      this.actionType = actionType;
	   }

	   /**
	    * Get the object tag #.
	    */
	   public String getObjectTag()
	   {
	      return this.objectTag;
	   }

	   /**
	    * Set the object tag #.
	    */
	   public void setObjectTag(String objectTag)
	   {
	      this.objectTag = objectTag;
	   }

	   /**
	    * Get the object revision #.
	    */
	   public String getObjectRev()
	   {
	      return this.objectRev;
	   }

	   /**
	    * Set the object revision #.
	    */
	   public void setObjectRev(String objectRev)
	   {
	      this.objectRev = objectRev;
	   }

	   /**
	    * Get the object description.
	    */
	   public String getObjectDesc()
	   {
	      return this.objectDesc;
	   }

	   /**
	    * Set the object description.
	    */
	   public void setObjectDesc(String objectDesc)
	   {
	      this.objectDesc = objectDesc;
	   }

	   /**
	    * Get any text data associated with an object.
	    */
	   public Clob getTextData()
	   {
	      return this.textData;
	   }

	   /**
	    * Set any text data associated with an object.
	    */
	   public void setTextData(Clob textData)
	   {
	      this.textData = textData;
	   }

	   /**
	    * Get any binary data associated with an object.
	    */
	   public Blob getBinaryData()
	   {
	      return this.binaryData;
	   }

	   /**
	    * Set any binary data associated with an object.
	    */
	   public void setBinaryData(Blob binaryData)
	   {
	      this.binaryData = binaryData;
	   }

	   /**
	    * Returns the stored Blob reference, which may be null.
	    */
	   public Blob getThumbnail() {
	      return thumbnail;
	   }

	   /**
	    * Set the thumbnail associated with an object.
	    */
	   public void setThumbnail(Blob thumbnail)
	   {
	      this.thumbnail = thumbnail;
	   }

	   /**
	    * Returns the stored Blob reference, which may be null.
	    */
	   public Blob getImage() {
	      return image;
	   }

	   public void setImage(Blob image)
	   {
	      this.image = image;
	   }


	   /**
	    * Get the user-defined value 1.
	    */
	   public String getUcfObjVch1()
	   {
	      return this.ucfObjVch1;
	   }

	   /**
	    * Set the user-defined value 1.
	    */
	   public void setUcfObjVch1(String ucfObjVch1)
	   {
	      this.ucfObjVch1 = ucfObjVch1;
	   }

	   /**
	    * Get the user-defined value 2.
	    */
	   public String getUcfObjVch2()
	   {
	      return this.ucfObjVch2;
	   }

	   /**
	    * Set the user-defined value 2.
	    */
	   public void setUcfObjVch2(String ucfObjVch2)
	   {
	      this.ucfObjVch2 = ucfObjVch2;
	   }

	   /**
	    * Get the user-defined value 3.
	    */
	   public String getUcfObjVch3()
	   {
	      return this.ucfObjVch3;
	   }

	   /**
	    * Set the user-defined value 3.
	    */
	   public void setUcfObjVch3(String ucfObjVch3)
	   {
	      this.ucfObjVch3 = ucfObjVch3;
	   }

	   /**
	    * Get the user-defined value 4.
	    */
	   public String getUcfObjVch4()
	   {
	      return this.ucfObjVch4;
	   }

	   /**
	    * Set the user-defined value 4.
	    */
	   public void setUcfObjVch4(String ucfObjVch4)
	   {
	      this.ucfObjVch4 = ucfObjVch4;
	   }

	   /**
	    * Get the user-defined value 5.
	    */
	   public String getUcfObjVch5()
	   {
	      return this.ucfObjVch5;
	   }

	   /**
	    * Set the user-defined value 5.
	    */
	   public void setUcfObjVch5(String ucfObjVch5)
	   {
	      this.ucfObjVch5 = ucfObjVch5;
	   }

	   /**
	    * Get the user who last updated the Attachment Object record.
	    */
	   public String getUpdtUserid()
	   {
	      return this.updtUserid;
	   }

	   /**
	    * Set the user who last updated the Attachment Object record.
	    */
	   public void setUpdtUserid(String updtUserid)
	   {
	      this.updtUserid = updtUserid;
	   }

	   /**
	    * Get the date and time when the Attachment Object record was last updated.
	    */
	   public Date getTimeStamp()
	   {
	      return this.timeStamp;
	   }

	   /**
	    * Set the date and time when the Attachment Object record was last updated.
	    */
	   public void setTimeStamp(Date timeStamp)
	   {
	      this.timeStamp = timeStamp;
	   }

	   /**
	    * Get the last action performed to update the Attachment Object record.
	    */
	   public String getLastAction()
	   {
	      return this.lastAction;
	   }

	   /**
	    * Set the last action performed to update the Attachment Object record.
	    */
	   public void setLastAction(String lastAction)
	   {
	      this.lastAction = lastAction;
	   }

	   /**
	    * Get the version of the Attachment Object.
	    */
	   public String getObjectVer()
	   {
	      return this.objectVer;
	   }

	   /**
	    * Set the version of the Attachment Object.
	    */
	   public void setObjectVer(String objectVer)
	   {
	      this.objectVer = objectVer;
	   }

	   /**
	    * Get the flag to set whether this is the default Attachment Object record.
	    */
	   public Boolean getDefaultActionFlag()
	   {
	      return this.defaultActionFlag;
	   }

	   /**
	    * Set the flag to set whether this is the default Attachment Object record.
	    */
	   public void setDefaultActionFlag(Boolean defaultActionFlag)
	   {
	      this.defaultActionFlag = defaultActionFlag;
	   }
	}
