/*
 * Maps referenced objects between the planning model and OAGIS. Attachments convert to
 * ReferencedObjects and back, while document references convert to multimedia objects in one
 * direction only.
 */
package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.planning.plan.ReferencedObject;

import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.OpenAttachmentType;

public interface ReferencedObjectMapper {

	public ReferencedObject getReferenceObject(OpenAttachmentType attachmentXml);

	public MultimediaObject getMmObject(DocumentReferenceType docRefXml);

	public OpenAttachmentType getOpenAttachmentType(ReferencedObject refObject);

}
