package com.alvotor.solumina.planning.item.integration.impl;
import com.alvotor.solumina.admin.bis.BISAdminUtils;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.oagis.AttachmentUserAreaDocument;
import com.alvotor.solumina.oagis.AttachmentUserAreaType;
import com.alvotor.solumina.oagis.UserConfigurableDateTimeType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.oagis.UserConfigurableIdentifierType;
import com.alvotor.solumina.oagis.UserConfigurableNumberType;
import com.alvotor.solumina.planning.item.integration.ItemMapper;
import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.sffnd.domain.ObjectClassification;
import java.sql.SQLException;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openapplications.oagis.x9.NoteType;
import org.openapplications.oagis.x9.OpenAttachmentType;

/**
 * Maps item-related document data onto outbound OAGIS attachment elements. Each mapper appends to
 * the attachment it is given and never removes anything, so calling one twice adds duplicate
 * elements.
 */
public class ItemMapperImpl implements ItemMapper {
    Log logger = LogFactory.getLog(getClass());

    private IOAGIUtils oagiUtils;

  /**
   * Fills the outbound attachment from the related document and returns the attachment type used.
   */
  protected String maOutboundItemRelatedDocumentInfo(MmObject mmObject, ObjectClassification objectClassification,
                                                     String objectType, OpenAttachmentType openAtt) {
    // The returned type always equals the type set on the attachment. The caller passes it on as
    // the classification used to choose varchar aliases.
    String type = null;
    // The comparison ignores case, so "other" or "OTHER" also maps to "General". A null objectType
    // falls through to the classification branch.
    if ("Other".equalsIgnoreCase(objectType)) {
      openAtt.setType("General");
      type = "General";
    } else {
      openAtt.setType(mmObject.getClassification());
      type = mmObject.getClassification();
    }

    // isNotEmpty skips both null and "". A whitespace-only value still counts as present and is
    // written out.
    if (StringUtils.isNotEmpty(mmObject.getObjectParameters())) {
      openAtt.setURI(mmObject.getObjectParameters());
    }

    if (StringUtils.isNotEmpty(mmObject.getObjectReference())) {
      openAtt.addNewFileName().setStringValue(mmObject.getObjectReference());
    }

    if (StringUtils.isNotEmpty(mmObject.getObjectDesc())) {
      openAtt.addNewDescription().setStringValue(mmObject.getObjectDesc());
    }

    // The bookmark note is the only note given a type. Downstream readers can use that type to
    // tell it apart from the untyped classification note added below.
    if (StringUtils.isNotEmpty(mmObject.getBookmark())) {
      NoteType note = openAtt.addNewNote();
      note.setType("Bookmark");
      note.setStringValue(mmObject.getBookmark());
    }

    // A SQLException while reading the clob is logged and swallowed. The attachment is still built
    // without that note, and the file type and title below are still written.
    try {
      // This is the one place objectClassification may be null here. Every later mapper in this
      // class dereferences it without a check.
      if (objectClassification != null && objectClassification.getFcfObjclassClob1() != null &&
          objectClassification.getFcfObjclassClob1().length() > 0) {
        // This note has no type, unlike the bookmark note, so only its position tells it apart.
        openAtt.addNewNote().setStringValue(BISAdminUtils.convertClobToString(objectClassification.getFcfObjclassClob1
            ()));
      }
    } catch (SQLException e) {
      logger.error("Error converting clob to string ", e);
    }
    // This line requires mmObject.getObjectTypeDef() to be non-null. For example, object type
    // "Drawing" with classification "Assembly" gives "Drawing/Assembly", and a null classification
    // gives "Drawing/null".
    openAtt.addNewFileType().setStringValue(mmObject.getObjectTypeDef().getObjectType() + "/" + mmObject.getClassification());
    // The title is always added, even when the tag is null or empty.
    openAtt.addNewTitle().setStringValue(mmObject.getObjectTag());
    return type;
  }

  /**
   * Adds a user area only when at least one of the two checks reports fields. Otherwise the
   * attachment gets no UserArea element at all.
   */
  protected void mapOutboundItemRelatedDocumentUCFFields(ObjectClassification objectClassification, String type, OpenAttachmentType openAtt) {
    if (checkMmObjectClassificationUCFFieldsExists(objectClassification) ||
        checkMmObjectUCFFieldsExists(objectClassification)) {
      // The typed attachment user area is placed inside the generic user area. All later additions
      // go through the returned reference, so they end up inside the attachment.
      AttachmentUserAreaType attachmentArea = (AttachmentUserAreaType) oagiUtils.addObjectToAnyType(openAtt.addNewUserArea(),
          AttachmentUserAreaDocument.Factory.newInstance().addNewAttachmentUserArea());

      // Classification fields are mapped before object fields, so they come first in the user
      // area.
      mapOutboundItemRelatedDocumentObjectClassificationUCFFields(objectClassification, type, attachmentArea);
      mapOutboundItemRelatedDocumentObjectUCFFields(objectClassification, attachmentArea);
   }
  }

  /**
   * The call order fixes the element order: flags, varchars, long text, numbers, dates. Flags,
   * varchars and long text all go into the same ObjectClassificationIdentifier list. Reordering
   * these calls changes the order of that list.
   */
  protected void mapOutboundItemRelatedDocumentObjectClassificationUCFFields(ObjectClassification objectClassification,
                                                                             String type,
                                                                             AttachmentUserAreaType attachmentArea) {
    mapOutboundItemRelatedDocumentObjectClassificationUCFFlag(objectClassification, attachmentArea);
    mapOutboundItemRelatedDocumentObjectClassificationUCFVch(objectClassification, type, attachmentArea);
    mapOutboundItemRelatedDocumentObjectClassificationUCFText(objectClassification, attachmentArea);
    mapOutboundItemRelatedDocumentObjectClassificationUCFNumber(objectClassification, attachmentArea);
    mapOutboundItemRelatedDocumentObjectClassificationUCFDate(objectClassification, attachmentArea);
  }

  /**
   * Only non-null dates are emitted and gaps are not padded. The name, not the position,
   * identifies the slot; for example, only Date2 and Date5 set gives two elements named ...Date2
   * and ...Date5.
   */
  protected void mapOutboundItemRelatedDocumentObjectClassificationUCFDate(ObjectClassification objectClassification,
                                                                           AttachmentUserAreaType attachmentArea) {
    if (objectClassification.getFcfObjclassDate1() != null) {
      UserConfigurableDateTimeType userConfigurableDate = attachmentArea.addNewObjectClassificationDateTime();
      // The date object is passed through as is. Its XML form is decided by the type's setter.
      userConfigurableDate.setObjectValue(objectClassification.getFcfObjclassDate1());
      userConfigurableDate.setName("ObjectClassificationDate1");
      userConfigurableDate.setAlias("ObjectClassificationDate1");
    }

    if (objectClassification.getFcfObjclassDate2() != null) {
      UserConfigurableDateTimeType userConfigurableDate = attachmentArea.addNewObjectClassificationDateTime();
      userConfigurableDate.setObjectValue(objectClassification.getFcfObjclassDate2());
      userConfigurableDate.setName("ObjectClassificationDate2");
      userConfigurableDate.setAlias("ObjectClassificationDate2");
    }

    if (objectClassification.getFcfObjclassDate3() != null) {
      UserConfigurableDateTimeType userConfigurableDate = attachmentArea.addNewObjectClassificationDateTime();
      userConfigurableDate.setObjectValue(objectClassification.getFcfObjclassDate3());
      userConfigurableDate.setName("ObjectClassificationDate3");
      userConfigurableDate.setAlias("ObjectClassificationDate3");
    }

    if (objectClassification.getFcfObjclassDate4() != null) {
      UserConfigurableDateTimeType userConfigurableDate = attachmentArea.addNewObjectClassificationDateTime();
      userConfigurableDate.setObjectValue(objectClassification.getFcfObjclassDate4());
      userConfigurableDate.setName("ObjectClassificationDate4");
      userConfigurableDate.setAlias("ObjectClassificationDate4");
    }

    if (objectClassification.getFcfObjclassDate5() != null) {
      UserConfigurableDateTimeType userConfigurableDate = attachmentArea.addNewObjectClassificationDateTime();
      userConfigurableDate.setObjectValue(objectClassification.getFcfObjclassDate5());
      userConfigurableDate.setName("ObjectClassificationDate5");
      userConfigurableDate.setAlias("ObjectClassificationDate5");
    }
  }

  /**
   * Null numbers are skipped. A present number is sent as its toString() text, so a zero is still
   * emitted.
   */
  protected void mapOutboundItemRelatedDocumentObjectClassificationUCFNumber(ObjectClassification objectClassification,
                                                                             AttachmentUserAreaType attachmentArea) {
    if (objectClassification.getFcfObjclassNum1() != null) {
      UserConfigurableNumberType userConfigurableNumber = attachmentArea.addNewObjectClassificationNumber();
      userConfigurableNumber.setStringValue(objectClassification.getFcfObjclassNum1().toString());
      userConfigurableNumber.setName("ObjectClassificationNumber1");
      userConfigurableNumber.setAlias("ObjectClassificationNumber1");
    }

    if (objectClassification.getFcfObjclassNum2() != null) {
      UserConfigurableNumberType userConfigurableNumber = attachmentArea.addNewObjectClassificationNumber();
      userConfigurableNumber.setStringValue(objectClassification.getFcfObjclassNum2().toString());
      userConfigurableNumber.setName("ObjectClassificationNumber2");
      userConfigurableNumber.setAlias("ObjectClassificationNumber2");
    }

    if (objectClassification.getFcfObjclassNum3() != null) {
      UserConfigurableNumberType userConfigurableNumber = attachmentArea.addNewObjectClassificationNumber();
      userConfigurableNumber.setStringValue(objectClassification.getFcfObjclassNum3().toString());
      userConfigurableNumber.setName("ObjectClassificationNumber3");
      userConfigurableNumber.setAlias("ObjectClassificationNumber3");
    }

    if (objectClassification.getFcfObjclassNum4() != null) {
      UserConfigurableNumberType userConfigurableNumber = attachmentArea.addNewObjectClassificationNumber();
      userConfigurableNumber.setStringValue(objectClassification.getFcfObjclassNum4().toString());
      userConfigurableNumber.setName("ObjectClassificationNumber4");
      userConfigurableNumber.setAlias("ObjectClassificationNumber4");
    }

    if (objectClassification.getFcfObjclassNum5() != null) {
      UserConfigurableNumberType userConfigurableNumber = attachmentArea.addNewObjectClassificationNumber();
      userConfigurableNumber.setStringValue(objectClassification.getFcfObjclassNum5().toString());
      userConfigurableNumber.setName("ObjectClassificationNumber5");
      userConfigurableNumber.setAlias("ObjectClassificationNumber5");
    }
  }

  /**
   * Long text values are written as identifiers with names ...LongChar1 to ...LongChar5. Null and
   * empty values are skipped.
   */
  protected void mapOutboundItemRelatedDocumentObjectClassificationUCFText(ObjectClassification objectClassification,
                                                                           AttachmentUserAreaType attachmentArea) {
    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch1())) {
      UserConfigurableIdentifierType userConfigurableText = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableText.setStringValue(objectClassification.getFcfObjclassLvch1());
      userConfigurableText.setName("ObjectClassificationLongChar1");
      userConfigurableText.setAlias("ObjectClassificationLongChar1");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch2())) {
      UserConfigurableIdentifierType userConfigurableText = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableText.setStringValue(objectClassification.getFcfObjclassLvch2());
      userConfigurableText.setName("ObjectClassificationLongChar2");
      userConfigurableText.setAlias("ObjectClassificationLongChar2");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch3())) {
      UserConfigurableIdentifierType userConfigurableText = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableText.setStringValue(objectClassification.getFcfObjclassLvch3());
      userConfigurableText.setName("ObjectClassificationLongChar3");
      userConfigurableText.setAlias("ObjectClassificationLongChar3");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch4())) {
      UserConfigurableIdentifierType userConfigurableText = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableText.setStringValue(objectClassification.getFcfObjclassLvch4());
      userConfigurableText.setName("ObjectClassificationLongChar4");
      userConfigurableText.setAlias("ObjectClassificationLongChar4");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch5())) {
      UserConfigurableIdentifierType userConfigurableText = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableText.setStringValue(objectClassification.getFcfObjclassLvch5());
      userConfigurableText.setName("ObjectClassificationLongChar5");
      userConfigurableText.setAlias("ObjectClassificationLongChar5");
    }
  }

  /**
   * Slots 1 to 10 get their alias from the helper. Each call passes three candidate aliases and
   * the generic name as the last argument, and the choice depends on classification. Slots 11 to
   * 15 always use the generic name as the alias.
   */
  protected void mapOutboundItemRelatedDocumentObjectClassificationUCFVch(ObjectClassification objectClassification,
                                                                          String classification,
                                                                          AttachmentUserAreaType attachmentArea) {
    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch1())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch1());
      userConfigurableVch.setName("ObjectClassificationVarChar1");
      // The name stays generic while only the alias varies with classification. Consumers that
      // match on name see the same key whatever the classification.
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "DrawingNo", "ProcessSpecNo", "PartNo", "ObjectClassificationVarChar1");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch2())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch2());
      userConfigurableVch.setName("ObjectClassificationVarChar2");
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "DrawingRevision", "Process SpecRevision", "PartRev", "ObjectClassificationVarChar2");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch3())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch3());
      userConfigurableVch.setName("ObjectClassificationVarChar3");
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "SheetNo", "", "EngineeringRev", "ObjectClassificationVarChar3");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch4())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch4());
      userConfigurableVch.setName("ObjectClassificationVarChar4");
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "Zone", "", "ItemType", "ObjectClassificationVarChar4");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch5())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch5());
      userConfigurableVch.setName("ObjectClassificationVarChar5");
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "XCoordinate", "", "Program", "ObjectClassificationVarChar5");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch6())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch6());
      userConfigurableVch.setName("ObjectClassificationVarChar6");
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "YCoordinate", "", "Model", "ObjectClassificationVarChar6");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch7())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch7());
      userConfigurableVch.setName("ObjectClassificationVarChar7");
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "ZCoordinate", "", "OperNo", "ObjectClassificationVarChar7");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch8())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch8());
      userConfigurableVch.setName("ObjectClassificationVarChar8");
      // From slot 8 on, the first two candidates are empty strings.
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "", "", "Location", "ObjectClassificationVarChar8");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch9())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch9());
      userConfigurableVch.setName("ObjectClassificationVarChar9");
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "", "", "Customer", "ObjectClassificationVarChar9");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch10())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch10());
      userConfigurableVch.setName("ObjectClassificationVarChar10");
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "", "", "ItemSubtype", "ObjectClassificationVarChar10");
    }

    // Slots 11 to 15 have no classification-specific alias, so name and alias are the same.
    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch11())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch11());
      userConfigurableVch.setName("ObjectClassificationVarChar11");
      userConfigurableVch.setAlias("ObjectClassificationVarChar11");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch12())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch12());
      userConfigurableVch.setName("ObjectClassificationVarChar12");
      userConfigurableVch.setAlias("ObjectClassificationVarChar12");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch13())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch13());
      userConfigurableVch.setName("ObjectClassificationVarChar13");
      userConfigurableVch.setAlias("ObjectClassificationVarChar13");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch14())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch14());
      userConfigurableVch.setName("ObjectClassificationVarChar14");
      userConfigurableVch.setAlias("ObjectClassificationVarChar14");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch15())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch15());
      userConfigurableVch.setName("ObjectClassificationVarChar15");
      userConfigurableVch.setAlias("ObjectClassificationVarChar15");
    }

  }

  /**
   * Null flags are skipped. Any other value is sent as its toString() text, and the name and alias
   * both give the slot number.
   */
  protected void mapOutboundItemRelatedDocumentObjectClassificationUCFFlag(ObjectClassification objectClassification,
                                                                           AttachmentUserAreaType attachmentArea) {
    if (objectClassification.getFcfObjclassFlag1() != null) {
      UserConfigurableIdentifierType userConfigurableFlag = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableFlag.setStringValue(objectClassification.getFcfObjclassFlag1().toString());
      userConfigurableFlag.setName("ObjectClassificationFlag1");
      userConfigurableFlag.setAlias("ObjectClassificationFlag1");
    }

    if (objectClassification.getFcfObjclassFlag2() != null) {
      UserConfigurableIdentifierType userConfigurableFlag = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableFlag.setStringValue(objectClassification.getFcfObjclassFlag2().toString());
      userConfigurableFlag.setName("ObjectClassificationFlag2");
      userConfigurableFlag.setAlias("ObjectClassificationFlag2");
    }

    if (objectClassification.getFcfObjclassFlag3() != null) {
      UserConfigurableIdentifierType userConfigurableFlag = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableFlag.setStringValue(objectClassification.getFcfObjclassFlag3().toString());
      userConfigurableFlag.setName("ObjectClassificationFlag3");
      userConfigurableFlag.setAlias("ObjectClassificationFlag3");
    }

    if (objectClassification.getFcfObjclassFlag4() != null) {
      UserConfigurableIdentifierType userConfigurableFlag = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableFlag.setStringValue(objectClassification.getFcfObjclassFlag4().toString());
      userConfigurableFlag.setName("ObjectClassificationFlag4");
      userConfigurableFlag.setAlias("ObjectClassificationFlag4");
    }

    if (objectClassification.getFcfObjclassFlag5() != null) {
      UserConfigurableIdentifierType userConfigurableFlag = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableFlag.setStringValue(objectClassification.getFcfObjclassFlag5().toString());
      userConfigurableFlag.setName("ObjectClassificationFlag5");
      userConfigurableFlag.setAlias("ObjectClassificationFlag5");
    }
  }

  /**
   * The UserConfigurableFields element is added every time this runs, even if none of the four
   * mappers adds anything to it.
   */
  protected void mapOutboundItemRelatedDocumentObjectUCFFields(ObjectClassification objectClassification,
                                                               AttachmentUserAreaType attachmentArea) {
    // The four mappers share one element, so varchars, flags, numbers and dates appear in it in
    // that order.
    UserConfigurableFieldType userConfigurableField = attachmentArea.addNewUserConfigurableFields();
    mapOutboundItemRelatedDocumentObjectUCFVch(objectClassification, userConfigurableField);
    mapOutboundItemRelatedDocumentObjectUCFFlag(objectClassification, userConfigurableField);
    mapOutboundItemRelatedDocumentObjectUCFNumber(objectClassification, userConfigurableField);
    mapOutboundItemRelatedDocumentObjectUCFDate(objectClassification, userConfigurableField);
  }
}
