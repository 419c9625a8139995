/*
 * Declares access to a multimedia record through get methods and mostly change-named mutators.
 * These cover its identity and revision, descriptive attributes, numbered Ucf fields, binary
 * content, security groups, referenced attachments and classified data. Two constants give the id
 * and the description of a default plan work package for inbound API data.
 */
package com.alvotor.solumina.multimedia;

import com.alvotor.solumina.planning.notifycatalog.ReferencedAttachmentObject;

import java.math.BigDecimal;
import java.sql.Blob;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * A MultimediaObject gives access to a MULTIMEDIA object.
 * 
 */
public interface MultimediaObject
{
    /**
     * Id of the default plan work package for inbound API data.
     */
    public static final String DEFAULT_PWP = "API INBOUND";

    /**
     * Description of the default plan work package for inbound API data.
     */
    public static final String DEFAULT_PWP_DESC = "Default inbound plan API work package";

    //Common Attributes
    String getObjectId();
    String getSlideId();
    String getObjectType();
    String getObjectTag();
    String getObjectRev();
    String getObjectDesc();
    BigDecimal getOwnerGroup();
    String getClassification();
    String getStatus();
    /**
     * Binary content, thumbnail and image are three separate java.sql.Blob values, each with its
     * own getter and change method.
     */
    Blob getBinaryData();
    String getObjectReference();
    String getBookMark();
    String getUcfMmObjectVarchar1();
    String getUcfMmObjectVarchar2();
    String getUcfMmObjectVarchar3();
    String getUcfMmObjectVarchar4();
    String getUcfMmObjectVarchar5();
    BigDecimal getUcfMmObjectNumber1();
    Date getUcfMmObjectDate1();
    /**
     * Boxed types here and in getLocked and getUcfMmObjectNumber1 let an implementation return
     * null as well as a value, unlike the primitive isNewRevision.
     */
    Character getUcfMmObjectFlag1();
    String getExternalPlmNo();
    String getExternalErpNo();

    String getBlocktype();
    String getFormat();
    Boolean getLocked();
    String getObjectParameters();
    String getUpdtUserid();
    Date getTimeStamp();
    String getCategory();

    String getPreviousRevisionObjectId();
    boolean isNewRevision();

    void changeSlideId( String slideId );
    void changeObjectId( String objectId );
    void changeObjectType( String objectType );
    void changeObjectTag( String objectTag );
    void changeObjectRev( String objectRevision );
    void changeObjectDesc( String objectDescription );
    void changeOwnerGroup( BigDecimal ownerGroup );
    void changeClassification( String classification );
    void changeStatus( String status );
    void changeBinaryData( Blob binaryData );
    void changeObjectReference( String objectReference );
    void changeBookmark( String bookMark );
    void changeUcfMmObjectVarchar1( String ucfMmObjectVarchar1 );
    void changeUcfMmObjectVarchar2( String ucfMmObjectVarchar2 );
    void changeUcfMmObjectVarchar3( String ucfMmObjectVarchar3 );
    void changeUcfMmObjectVarchar4( String ucfMmObjectVarchar4 );
    void changeUcfMmObjectVarchar5( String ucfMmObjectVarchar5 );
    void changeUcfMmObjectNumber1( BigDecimal ucfMmObjectNumber1 );
    void changeUcfMmObjectDate1( Date ucfMmObjectDate1 );
    void changeUcfMmObjectFlag1( Character ucfMmObjectFlag1 );
    void changeExternalPlmNo( String externalPlmNo );
    void changeExternalErpNo( String externalErpNo );
    void changeBlocktype( String blocktype );
    void changeFormat( String format );
    void changeLocked( Boolean locked );
    void changeObjectParameters( String objectParameters );
    void changeUpdtUserid( String updtUserid );
    void changeTimeStamp( Date timeStamp );
    void changeCategory( String category );
    /**
     * Takes a primitive boolean, so the new-revision state can never be set to null, unlike the
     * boxed Locked flag.
     */
    void changeNewRevision( boolean isNewRevision );
    void changePreviousRevisionObjectId( String previousRevisionObjectId );

    String getObjectVer();
    void changeObjectVer( String objectVersion );
    void changeExternalIncompleteFlag( String externalIncompleteFlag );
    String getExternalIncompleteFlag(); 

    /**
     * Raw HashMap elements carry no key or value types, so the compiler checks nothing about group
     * entries; the keys an implementation reads must be agreed outside this interface.
     */
    List<HashMap> getMMSecurityGroups();
    void changeMMSecurityGroups( List<HashMap> securityGroup );
    String getSecurityGroup();
    /**
     * A single security group string kept apart from the list above, and the only mutator in this
     * interface named set rather than change.
     */
    void setSecurityGroup(String securityGroup);
	public Blob getThumbnail();
	public void changeThumbnail( Blob thumbnail );
	public Blob getImage();
	public void changeImage( Blob image );

	/**
	 * The getter returns a list but the change method takes one object, so how a single attachment
	 * enters the list depends on the implementation.
	 */
	public List<ReferencedAttachmentObject> getReferencedAttachmentObject();
	public void changeReferencedAttachmentObject(ReferencedAttachmentObject referencedAttachmentObject);


	String getAgencyRole();
	void changeAgencyRole(String agencyRole);

	//Classified Data
	Object getClassifiedDataObject();
	/**
	 * Typed as Object, so callers must cast the classified data to the type the implementation
	 * stores.
	 */
	void changeClassifiedDataObject ( Object classifiedDataObject);

}
