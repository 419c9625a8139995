/*
 * Converts between OAGIS XML and planning objects. An attachment becomes a ReferencedObject, a
 * ReferencedObject becomes a new attachment, and a document reference becomes a MultimediaObject.
 * getReferenceObject and getOpenAttachmentType return null for null input, and getMmObject returns
 * null for a reference it does not match. Field copying is delegated to two protected helpers that
 * subclasses can override; each helper fills the object it is given and returns that same object.
 * Only values present in the source are copied, so absent ones stay at the new target's defaults.
 */
package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.multimedia.MultimediaObjectImpl;
import com.alvotor.solumina.planning.plan.ReferencedObject;
import com.alvotor.solumina.planning.plan.impl.ReferencedObjectImpl;
import com.alvotor.solumina.planning.plan.integration.ReferencedObjectMapper;

import org.apache.commons.lang.StringUtils;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.OpenAttachmentType;
import org.openapplications.oagis.x9.TextType;

/**
 * This class maps OAGIS attachment and document reference XML to referenced and multimedia objects and back
 */
public class ReferencedObjectMapperImpl implements ReferencedObjectMapper {


  /**
   * Set only through setReferencedObject; getReferenceObject builds its result in a local object,
   * so one instance can be used by several threads.
   */
  private ReferencedObject referencedObject;

  /**
   * @param referencedObject the referencedObject to set
   */
  public void setReferencedObject(ReferencedObject referencedObject) {
    this.referencedObject = referencedObject;
  }

  @Override
  public ReferencedObject getReferenceObject(OpenAttachmentType attachmentXml) {
    // A fresh object is created on every call, even when the attachment is null and null is
    // returned.
    ReferencedObject referencedObject = new ReferencedObjectImpl();
    if (attachmentXml == null) {
      return null;
    } else {
      return constructReferencedObjectFromXml(attachmentXml, referencedObject);
    }
  }

  @Override
  public MultimediaObject getMmObject(DocumentReferenceType docRefXml) {
    MultimediaObject multimediaObject = null;
    // Returns null unless Type2 is PTC or STDOPER and a DocumentID is present. For example, type
    // PTC with ID A1 and revision B gives an object with type PTC, tag A1 and version B; without a
    // revision, the version is left unset.
    if (docRefXml.isSetType2()) {
      String docType = docRefXml.getType2();
      if ((StringUtils.equals(docType, "PTC") || StringUtils.equals(docType, "STDOPER"))
          && docRefXml.isSetDocumentID()) {
        multimediaObject = new MultimediaObjectImpl();
        DocumentIDType documentIDType = docRefXml.getDocumentID();
        multimediaObject.changeObjectType(docType);
        multimediaObject.changeObjectTag(documentIDType.getID().getStringValue());
        if (documentIDType.isSetRevisionID()) {
          multimediaObject.changeObjectVer(documentIDType.getRevisionID().getStringValue());
        }
      }
    }
    return multimediaObject;
  }

  protected ReferencedObject constructReferencedObjectFromXml(OpenAttachmentType attachmentXml, ReferencedObject refObject) {

    // Only the first title becomes the description, and any further titles are dropped.
    if (attachmentXml.getTitleList() != null && !attachmentXml.getTitleList().isEmpty()) {
      TextType firstValue = attachmentXml.getTitleList().iterator().next();
      refObject.changeDescription(firstValue.getStringValue());
    }
    if (attachmentXml.getFileName() != null) {
      refObject.changeFileName(attachmentXml.getFileName().getStringValue());
    }
    if (attachmentXml.getURI() != null) {
      refObject.changeFilePath(attachmentXml.getURI());
    }
    // Likewise, only the first note is kept as the notes.
    if (attachmentXml.getNoteArray() != null && attachmentXml.getNoteArray().length > 0) {
      refObject.changeNotes(attachmentXml.getNoteArray(0).getStringValue());
    }

    return refObject;
  }

  @Override
  public OpenAttachmentType getOpenAttachmentType(ReferencedObject refObject) {
    OpenAttachmentType oAType = null;

    if (refObject != null) {
      oAType = convertRefObjectToXml(refObject, OpenAttachmentType.Factory.newInstance());
    }

    return oAType;
  }

  /**
   * Writes the description as a title, the file name, and the file path as the uri of a new
   * EmbeddedData element. Notes are not written, and the path does not go to the URI value that
   * constructReferencedObjectFromXml reads.
   */
  protected OpenAttachmentType convertRefObjectToXml(ReferencedObject refObject, OpenAttachmentType attachmentXml) {
    if (refObject.getDescription() != null) {
      attachmentXml.addNewTitle().setStringValue(refObject.getDescription());
    }
    if (refObject.getFileName() != null) {
      attachmentXml.addNewFileName().setStringValue(refObject.getFileName());
    }
    if (refObject.getFilePath() != null) {
      attachmentXml.addNewEmbeddedData().setUri(refObject.getFilePath());
    }
    return attachmentXml;
  }
}
