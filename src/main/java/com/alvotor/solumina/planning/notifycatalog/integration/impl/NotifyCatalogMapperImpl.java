/*
 * Maps an inbound OAGIS catalog message onto a NotifyCatalog destination: getItemId derives the
 * part identity from the catalog header's document ID, and map dispatches each MappingAction
 * either to full catalog mapping (header, then every line) or to single-line mapping. The header
 * step sets the item title and collects referenced BOMs and plans. Each catalog line becomes one
 * MultimediaObject carrying its ID, description, security groups, attachments and an
 * ObjectClassification filled from the item's user area. The injected IMessage reports validation
 * errors, and IOAGIUtils unpacks the root noun, user areas and user-configurable fields, so both
 * setters must be called before mapping.
 */
package com.alvotor.solumina.planning.notifycatalog.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.oagi.OAGIToSolumina;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.multimedia.MultimediaObjectImpl;
import com.alvotor.solumina.oagis.AttachmentUserAreaType;
import com.alvotor.solumina.oagis.UserConfigurableDateTimeType;
import com.alvotor.solumina.oagis.UserConfigurableIdentifierType;
import com.alvotor.solumina.oagis.UserConfigurableNumberType;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.impl.BomImpl;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.notifycatalog.ReferencedAttachmentObject;
import com.alvotor.solumina.planning.notifycatalog.integration.NotifyCatalog;
import com.alvotor.solumina.planning.notifycatalog.integration.NotifyCatalogMapper;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.impl.PlanImpl;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.domain.AttachmentObject;
import com.alvotor.solumina.sffnd.domain.ObjectClassification;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialClob;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.CatalogHeaderType;
import org.openapplications.oagis.x9.CatalogLineType;
import org.openapplications.oagis.x9.CatalogType;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.ItemType;
import org.openapplications.oagis.x9.OpenAttachmentType;

//******************************************************************************
//Implementation of the NotifyCatalogMapper.
//Maps OAGI catalog values to Solumina internal values.
//******************************************************************************
public class NotifyCatalogMapperImpl implements NotifyCatalogMapper {
  /**
   * Error sink for every validation failure in this mapper; injected through setMessage and null
   * until then.
   */
  private IMessage message = null;
  /**
   * Helper used to find the root catalog noun, pull the attachment user area out of an any-type
   * element and read user-configurable fields; injected through setOagiUtils.
   */
  private IOAGIUtils oagiUtils;
  /**
   * Revision stored in the item ID when the document ID has no revision or an empty one.
   */
  final static String DEFAULT_PART_CHANGE = "N/A";
  /**
   * Part number stored in the item ID whenever either the part number or the part change ends up
   * empty.
   */
  final static String DEFAULT_PART_NUMBER = "N/A";

  /**
   * Parses ObjectClassificationDate values, so those inputs must start with a year-month-day
   * pattern or parse raises a ParseException.
   */
  SimpleDateFormat dateformatter = new SimpleDateFormat("yyyy-MM-dd");
  /**
   * Used only to format UCF dates so they can be compared as text with a fixed sentinel string in
   * mapUCFDateFields.
   */
  SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

  /**
   * Builds the ItemId from the catalog header's DocumentID, whether the object passed in is the
   * CatalogType itself or a wrapper from which oagiUtils extracts the root noun. The ID and
   * revision are normalized through SoluminaUtils.toUpperCaseWithSpecialChars. A null, absent or
   * empty revision becomes DEFAULT_PART_CHANGE. Any exception during extraction is caught, leaving
   * the values as they were at that point, and the empty check afterwards falls back to
   * DEFAULT_PART_NUMBER. Example: ID "p1" with no RevisionID gives partChange DEFAULT_PART_CHANGE
   * and the normalized ID as partNumber.
   */
  @Override
  public ItemId getItemId(XmlObject xmlObject) throws MappingException {
    ItemId partId = null;
    CatalogHeaderType catalogHeaderType = null;
    CatalogType catalogType = null;
    DocumentIDType documentIDType = null;
    String partNumber = null;
    String partChange = null;

    try {
      // A CatalogType can be read directly; any other XmlObject goes through oagiUtils.getRootNoun
      // to find the catalog inside it.
      if (xmlObject instanceof CatalogType) {
        catalogHeaderType = ((CatalogType) xmlObject).getCatalogHeader();
        documentIDType = catalogHeaderType.getDocumentID();
      } else {
        catalogType = (CatalogType) oagiUtils.getRootNoun(xmlObject, CatalogType.class);
        documentIDType = catalogType.getCatalogHeader().getDocumentID();
      }
      if (documentIDType != null) {
        partNumber = SoluminaUtils.toUpperCaseWithSpecialChars(documentIDType.getID().getStringValue());
        if (documentIDType.isSetRevisionID()) {
          partChange = SoluminaUtils.toUpperCaseWithSpecialChars(documentIDType.getRevisionID().getStringValue());
        }
        // Whatever the isSetRevisionID branch assigned, the chain below decides the final part
        // change: a missing or empty revision gives the default, anything else the normalized
        // revision.
        if (documentIDType.getRevisionID() == null) {
          partChange = DEFAULT_PART_CHANGE;
        }else if (StringUtils.isEmpty(documentIDType.getRevisionID().getStringValue())) {
          partChange = DEFAULT_PART_CHANGE;
        } else {
          partChange = SoluminaUtils.toUpperCaseWithSpecialChars(documentIDType.getRevisionID().getStringValue());
        }
      }
    } catch (Exception e) {
    }

    // If either part is empty, for example because the document ID was absent or extraction threw,
    // the part number is replaced by the default so the ItemId still has a number.
    if(StringUtils.isEmpty(partNumber) || StringUtils.isEmpty(partChange)){
      partNumber  = DEFAULT_PART_NUMBER;
    }
    partId = new ItemId(partNumber, partChange);
    return partId;
  }

  /**
   * Applies each inbound action in array order to the same destination. The action code is written
   * on every pass, so the last action's code is the one left on the destination. An item number
   * equal to the "N/A" literal, which getItemId produces when no part could be read, marks the
   * destination as document-only. The source object then chooses the mapping route: a CatalogType
   * maps header and all lines, and a CatalogLineType maps one line. Any other object, null
   * included, is reported through raiseBISError with its string form.
   */
  @Override
  public void map(MappingAction[] inboundActions, NotifyCatalog destinationNotifyCatalog) throws Exception {
    for (int i = 0; i < inboundActions.length; i++) {
      MappingAction mappingAction = inboundActions[i];
      ActionCode actionCode = mappingAction.getActionCode();
      Object sourceObject = mappingAction.getSourceObject();
      destinationNotifyCatalog.changeActionCode(actionCode.toString());
      // Compared against the same literal that DEFAULT_PART_NUMBER holds, so an ItemId built from
      // the fallback trips this check.
      if (SoluminaUtils.stringEquals(destinationNotifyCatalog.getItem().getItemNumber(), "N/A")) {
        destinationNotifyCatalog.setOnlyDocument(true);
      }
      if (sourceObject != null && sourceObject instanceof CatalogType) {
        mapCatalog((CatalogType) sourceObject, destinationNotifyCatalog);
      } else if (sourceObject != null && sourceObject instanceof CatalogLineType) {
        mapCatalogLine((CatalogLineType) sourceObject, destinationNotifyCatalog);
      } else {
        message.raiseBISError("MFI_709E5D5DF4E240C298F42C3E1E6D3C9E", String.valueOf(sourceObject));
      }
    }
  }

  /**
   * The header is mapped before the lines, so the title, BOMs and plans are on the destination
   * before any multimedia object is handed over.
   */
  protected void mapCatalog(CatalogType catalogXml, NotifyCatalog destinationNotifyCatalog) throws Exception {
    mapCatalogHeader(catalogXml, destinationNotifyCatalog);
    // invoke mapping of catalog lines
    mapCatalogLine(catalogXml, destinationNotifyCatalog);

  }

  /**
   * Reads the catalog header. The first description becomes the item title, but only while the
   * item has no database item ID, so existing items keep their title. Each document reference must
   * carry Type2, matched case-insensitively. "PLMBOM" adds a Bom keyed by part number, optional
   * revision and an "N/A" third key part. "Routing-Operation-Reference" adds a Plan whose number
   * comes from the ID, revision from RevisionID and version from VariationID, both numeric. Any
   * other Type2 is reported with its value, and a reference without Type2 is reported with a
   * separate code. References without a DocumentID are skipped.
   */
  protected void mapCatalogHeader(CatalogType catalogXml, NotifyCatalog destinationNotifyCatalog) throws Exception {
    CatalogHeaderType catalogHeader = catalogXml.getCatalogHeader();
    if (catalogHeader != null) {
      // iterating description and map description to item title
      // change the title only if the item is getting created by catalog.
      if ((catalogHeader.getDescriptionList() != null) && !catalogHeader.getDescriptionList().isEmpty() && StringUtils.isEmpty(destinationNotifyCatalog.getItem().getDatabaseItemId())) {
        destinationNotifyCatalog.getItem().changeTitle(catalogHeader.getDescriptionArray(0).getStringValue());
      }
      if ((catalogHeader.getDocumentReferenceList() != null) && !catalogHeader.getDocumentReferenceList().isEmpty()) {
        ListIterator catalogDocumentReferenceItr = catalogHeader.getDocumentReferenceList().listIterator();
        while (catalogDocumentReferenceItr.hasNext()) {
          DocumentReferenceType documentReferenceType = (DocumentReferenceType) catalogDocumentReferenceItr.next();
          if (documentReferenceType.isSetType2()) {
            if (StringUtils.equalsIgnoreCase(documentReferenceType.getType2(), "PLMBOM")) {
              if (documentReferenceType.isSetDocumentID()) {
                BomId bomId = null;
                DocumentIDType documentIDType = documentReferenceType.getDocumentID();
                String partNo = documentIDType.getID().getStringValue();
                String partChange = null;
                // An absent or empty revision leaves partChange null in the BomId rather than a
                // default.
                if (documentIDType.isSetRevisionID() && StringUtils.isNotEmpty(documentIDType.getRevisionID().getStringValue())) {
                  partChange = documentIDType.getRevisionID().getStringValue();
                }
                bomId = new BomId(partNo, partChange, "N/A");
                Bom bom = new BomImpl(bomId);
                destinationNotifyCatalog.addBom(bom);
              }
            } else if (StringUtils.equalsIgnoreCase(documentReferenceType.getType2(), "Routing-Operation-Reference")) {
              if (documentReferenceType.isSetDocumentID()) {
                PlanID planId = null;
                DocumentIDType documentIDType = documentReferenceType.getDocumentID();
                String planNo = documentIDType.getID().getStringValue();
                BigDecimal planRevision = null;
                BigDecimal planVersion = null;
                // RevisionID must pass NumberUtils.isNumber; for example "3" becomes planRevision
                // 3, while a non-numeric value is reported before the BigDecimal conversion is
                // attempted.
                if (documentIDType.isSetRevisionID() && StringUtils.isNotEmpty(documentIDType.getRevisionID().getStringValue())) {
                  if (!NumberUtils.isNumber(documentIDType.getRevisionID().getStringValue())) {
                    message.raiseBISError("MFI_BA33EE7031D4424E8652D0B773F8AD9B");
                  }
                  planRevision = new BigDecimal(documentIDType.getRevisionID().getStringValue());
                }
                // VariationID is validated and converted the same way into planVersion; when
                // absent, the PlanID gets a null version.
                if (documentIDType.isSetVariationID() && StringUtils.isNotEmpty(documentIDType.getVariationID().getStringValue())) {
                  if (!NumberUtils.isNumber(documentIDType.getVariationID().getStringValue())) {
                    message.raiseBISError("MFI_63FE851494244EA88FACCC3C6D98B70F");
                  }
                  planVersion = new BigDecimal(documentIDType.getVariationID().getStringValue());
                }

                // Only the plan number, version and revision come from the message; every other
                // key part of the PlanID is the "N/A" literal.
                planId = new PlanID("N/A", "N/A", "N/A", "N/A", planVersion, planRevision, "N/A", planNo);

                Plan plan = new PlanImpl(planId);
                // The PWP ID is set to the same "N/A" literal, and the alterations counter starts
                // at zero for each referenced plan.
                plan.changePwpId("N/A");
                ((PlanImpl) plan).setPlanAlterations(new BigDecimal(0));
                destinationNotifyCatalog.addPlan(plan);
              }
            } else {
              message.raiseBISError("MFI_8E9584BFC1394F49AF7E0C1E1884FB63", documentReferenceType.getType2());
            }
          } else {
            message.raiseBISError("MFI_E7D77B116368452493428B4434315197");
          }
        }
      }
    }
  }

  /**
   * Walks every catalog line in document order and maps each one through the single-line overload;
   * an absent or empty line list maps nothing.
   */
  protected void mapCatalogLine(CatalogType catalogXml, NotifyCatalog destinationNotifyCatalog) throws Exception {
    if ((catalogXml.getCatalogLineList() != null) && !catalogXml.getCatalogLineList().isEmpty()) {
      ListIterator catalogLineItr = catalogXml.getCatalogLineList().listIterator();
      while (catalogLineItr.hasNext()) {
        CatalogLineType catalogLineXml = (CatalogLineType) catalogLineItr.next();
        mapCatalogLine(catalogLineXml, destinationNotifyCatalog);
      }
    }
  }

  /**
   * Builds a fresh MultimediaObject and ObjectClassification for this one line. The object type is
   * always the literal "PTC". The item parts (ID and description, security groups, user-area
   * classification) are mapped only when the line has an Item. Attachments are mapped either way,
   * and the finished object is always handed to the destination with changeMmObject.
   */
  protected void mapCatalogLine(CatalogLineType catalogLineXml, NotifyCatalog destinationNotifyCatalog) throws Exception {
    MultimediaObject multimediaObject = new MultimediaObjectImpl();
    ObjectClassification objectClassification = new ObjectClassification();
    // set type as PTC
    multimediaObject.changeObjectType("PTC");
    if (catalogLineXml.isSetItem()) {
      ItemType catalogLineItem = catalogLineXml.getItem();
      mapCatalogLineItemIdAndDescription(multimediaObject, catalogLineItem);
      mapCatalogLineItemSpecification(multimediaObject, catalogLineItem);
      // Map Item user area
      mapCatalogLineItemUserArea(multimediaObject, objectClassification, catalogLineItem);
    }
    // map thumbnail, snapshot and URI attachments
    mapCatalogLineAttachment(catalogLineXml, multimediaObject);
    destinationNotifyCatalog.changeMmObject(multimediaObject);
  }

  /**
   * Every attachment on the line must carry a non-empty Type; an attachment without one is
   * reported and skipped, and the loop then moves on to the next one.
   */
  protected void mapCatalogLineAttachment(CatalogLineType catalogLineXml, MultimediaObject multimediaObject) throws Exception {
    if ((catalogLineXml.getAttachmentList() != null) && !catalogLineXml.getAttachmentList().isEmpty()) {
      OpenAttachmentType[] attachmentArray = null;
      List attachmentList = catalogLineXml.getAttachmentList();
      // The list is copied to a typed array so each element can be read as an OpenAttachmentType
      // without a cast inside the loop.
      attachmentArray = (OpenAttachmentType[]) attachmentList.toArray(new OpenAttachmentType[attachmentList.size()]);
      if ((attachmentArray != null) && (attachmentArray.length > 0)) {
        for (int i = 0; i < attachmentArray.length; i++) {
          OpenAttachmentType attachmentXml = attachmentArray[i];
          if (attachmentXml.isSetType() && StringUtils.isNotEmpty(attachmentXml.getType())) {
            mapCatalogLineAttachmentType(multimediaObject, attachmentXml);
          } else {
            message.raiseBISError("MFI_287504CAD8CC43EE9939D738B6479986");
          }
        }
      }
    }
  }

  /**
   * Chooses the target by attachment type, ignoring case. "Thumbnail" embedded bytes become the
   * thumbnail blob. "Snapshot" bytes become the binary data, and the first FileType becomes the
   * format. "URI" builds a referenced attachment. Any other type is ignored without an error, and
   * a Thumbnail or Snapshot without embedded data leaves the blob unset.
   */
  protected void mapCatalogLineAttachmentType(MultimediaObject multimediaObject, OpenAttachmentType attachmentXml) throws Exception {
    String attachmentType = attachmentXml.getType();
    if (StringUtils.equalsIgnoreCase(attachmentType, "Thumbnail")) {
      if (attachmentXml.getEmbeddedData() != null) {
        // The embedded bytes are wrapped in a SerialBlob so they can be held as a java.sql.Blob
        // without a database connection.
        Blob blob = new SerialBlob(attachmentXml.getEmbeddedData().getByteArrayValue());
        multimediaObject.changeThumbnail(blob);
      }
    } else if (StringUtils.equalsIgnoreCase(attachmentType, "Snapshot")) {
      if (attachmentXml.getEmbeddedData() != null) {
        Blob blob = new SerialBlob(attachmentXml.getEmbeddedData().getByteArrayValue());
        multimediaObject.changeBinaryData(blob);
      }
      if (CollectionUtils.isNotEmpty(attachmentXml.getFileTypeList())) {
        multimediaObject.changeFormat(attachmentXml.getFileTypeArray(0).getStringValue());
      }
    } else if (StringUtils.equalsIgnoreCase(attachmentType, "URI")) {
      mapCatalogLineURIAttachmentType(multimediaObject, attachmentXml);
    }
  }

  /**
   * Builds one referenced attachment object. FileName becomes the tag, the first Title the
   * description, and the first FileType, normalized to upper case, the action type. The URI text
   * is held in a SerialClob. The default-action flag is read from the first Note only, and only
   * when that note's type is "DefaultObjectType": a value of "Y" in any case gives true, anything
   * else false. A missing or differently typed note falls through to false, so the flag is never
   * left null.
   */
  protected void mapCatalogLineURIAttachmentType(MultimediaObject multimediaObject, OpenAttachmentType attachmentXml) throws Exception {
    ReferencedAttachmentObject attachmentObject = new AttachmentObject();
    if (attachmentXml.isSetFileName() && attachmentXml.getFileName() != null) {
      attachmentObject.setObjectTag(attachmentXml.getFileName().getStringValue());
    }
    if ((attachmentXml.getTitleList() != null) && !attachmentXml.getTitleList().isEmpty()) {
      attachmentObject.setObjectDesc(attachmentXml.getTitleArray(0).getStringValue());
    }
    if ((attachmentXml.getFileTypeList() != null) && !attachmentXml.getFileTypeList().isEmpty()) {
      String fileType = attachmentXml.getFileTypeArray(0).getStringValue();
      attachmentObject.setActionType(SoluminaUtils.toUpperCaseWithSpecialChars(fileType));
    }
    if (attachmentXml.isSetURI()) {
      Clob clob = new SerialClob(attachmentXml.getURI().toCharArray());
      attachmentObject.setTextData(clob);
    }
    if ((attachmentXml.getNoteList() != null) && !attachmentXml.getNoteList().isEmpty() && StringUtils.equalsIgnoreCase(attachmentXml.getNoteArray(0).getType(), "DefaultObjectType")) {
      if (StringUtils.equalsIgnoreCase(attachmentXml.getNoteArray(0).getStringValue(), "Y")) {
        attachmentObject.setDefaultActionFlag(true);
      } else {
        attachmentObject.setDefaultActionFlag(false);
      }
    }
    // Covers every path where the note check did not run, so the attachment always leaves this
    // method with an explicit flag.
    if (attachmentObject.getDefaultActionFlag() == null) {
      attachmentObject.setDefaultActionFlag(false);
    }
    multimediaObject.changeReferencedAttachmentObject(attachmentObject);
  }

  /**
   * Fills the line's ObjectClassification from an AttachmentUserAreaType found inside the item's
   * user area. Identifiers are mapped first, then dates, then numbers, then user-configurable
   * fields, all into the same object. The classification is attached to the multimedia object only
   * when such a user area is found; otherwise the object gets no classified data.
   */
  protected void mapCatalogLineItemUserArea(MultimediaObject multimediaObject, ObjectClassification objectClassification, ItemType catalogLineItem) throws Exception {
    if (catalogLineItem.isSetUserArea()) {
      AttachmentUserAreaType attachmentUserArea = (AttachmentUserAreaType) oagiUtils.getObjectFromAnyTypeByType(catalogLineItem.getUserArea(), AttachmentUserAreaType.type);
      if (attachmentUserArea != null) {
        mapObjectClassificationIdentifiers(objectClassification, attachmentUserArea);
        mapObjectClassificationDateFields(objectClassification, attachmentUserArea);
        mapObjectClassificationNumberFields(objectClassification, attachmentUserArea);
        // Map UCF fields
        mapUserConfigurableFields(objectClassification, attachmentUserArea);

        multimediaObject.changeClassifiedDataObject(objectClassification);
      }
    }

  }

  /**
   * Asks oagiUtils for a name-to-value map of the user-configurable fields and applies the string,
   * flag, number and date groups in that order. An absent or empty field set changes nothing.
   */
  protected void mapUserConfigurableFields(ObjectClassification objectClassification, AttachmentUserAreaType attachmentUserArea) throws Exception {
    if (attachmentUserArea.getUserConfigurableFields() != null) {
      HashMap ucfList = oagiUtils.getUserConfigurableFields(attachmentUserArea.getUserConfigurableFields());
      if (ucfList.size() > 0) {
        mapUCFVarCharFields(objectClassification, ucfList);
        mapUCFFlags(objectClassification, ucfList);
        mapUCFNumberFields(objectClassification, ucfList);
        mapUCFDateFields(objectClassification, ucfList);
      }
    }
  }

  /**
   * Maps ObjectDate1 to ObjectDate5 through ConversionUtils.toDate. Each date is formatted with
   * the "MM/dd/yyyy HH:mm:ss" formatter; if the result equals the literal "01/03/0001 00:00:00",
   * the field is stored as null, otherwise the date is stored. A missing key leaves that field
   * untouched.
   */
  protected void mapUCFDateFields(ObjectClassification objectClassification, HashMap ucfList) throws Exception {
    Date objectClassiUcfDate1;
    if (ucfList.containsKey("ObjectDate1")) {
      objectClassiUcfDate1 = ConversionUtils.toDate(ucfList.get("ObjectDate1"));
      if (("01/03/0001 00:00:00").equalsIgnoreCase(formatter.format(objectClassiUcfDate1))) {
        objectClassification.setUcfDate1(null);
      } else {
        objectClassification.setUcfDate1(objectClassiUcfDate1);
      }
    }

    Date objectClassiUcfDate2;
    if (ucfList.containsKey("ObjectDate2")) {
      objectClassiUcfDate2 = ConversionUtils.toDate(ucfList.get("ObjectDate2"));
      if (("01/03/0001 00:00:00").equalsIgnoreCase(formatter.format(objectClassiUcfDate2))) {
        objectClassification.setUcfDate2(null);
      } else {
        objectClassification.setUcfDate2(objectClassiUcfDate2);
      }
    }

    Date objectClassiUcfDate3;
    if (ucfList.containsKey("ObjectDate3")) {
      objectClassiUcfDate3 = ConversionUtils.toDate(ucfList.get("ObjectDate3"));
      if (("01/03/0001 00:00:00").equalsIgnoreCase(formatter.format(objectClassiUcfDate3))) {
        objectClassification.setUcfDate3(null);
      } else {
        objectClassification.setUcfDate3(objectClassiUcfDate3);
      }
    }

    Date objectClassiUcfDate4;
    if (ucfList.containsKey("ObjectDate4")) {
      objectClassiUcfDate4 = ConversionUtils.toDate(ucfList.get("ObjectDate4"));
      if (("01/03/0001 00:00:00").equalsIgnoreCase(formatter.format(objectClassiUcfDate4))) {
        objectClassification.setUcfDate4(null);
      } else {
        objectClassification.setUcfDate4(objectClassiUcfDate4);
      }
    }

    Date objectClassiUcfDate5;
    if (ucfList.containsKey("ObjectDate5")) {
      objectClassiUcfDate5 = ConversionUtils.toDate(ucfList.get("ObjectDate5"));
      if (("01/03/0001 00:00:00").equalsIgnoreCase(formatter.format(objectClassiUcfDate5))) {
        objectClassification.setUcfDate5(null);
      } else {
        objectClassification.setUcfDate5(objectClassiUcfDate5);
      }
    }
  }

  /**
   * Maps ObjectNumber1 to ObjectNumber5 through ConversionUtils.toBigDecimal. Keys are tested with
   * containsKey, so a key present with a null value is still passed to the converter.
   */
  protected void mapUCFNumberFields(ObjectClassification objectClassification, HashMap ucfList) {
    if (ucfList.containsKey("ObjectNumber1")) {
      objectClassification.setUcfNum1(ConversionUtils.toBigDecimal(ucfList.get("ObjectNumber1")));
    }

    if (ucfList.containsKey("ObjectNumber2")) {
      objectClassification.setUcfNum2(ConversionUtils.toBigDecimal(ucfList.get("ObjectNumber2")));
    }

    if (ucfList.containsKey("ObjectNumber3")) {
      objectClassification.setUcfNum3(ConversionUtils.toBigDecimal(ucfList.get("ObjectNumber3")));
    }

    if (ucfList.containsKey("ObjectNumber4")) {
      objectClassification.setUcfNum4(ConversionUtils.toBigDecimal(ucfList.get("ObjectNumber4")));
    }

    if (ucfList.containsKey("ObjectNumber5")) {
      objectClassification.setUcfNum5(ConversionUtils.toBigDecimal(ucfList.get("ObjectNumber5")));
    }
  }

  /**
   * Maps ObjectFlag1 to ObjectFlag5. A missing or blank value is skipped. A value whose trimmed
   * length is more than one character is reported with a per-flag code, for example "YES" with
   * length 3. Otherwise the untrimmed string goes to ConversionUtils.toCharacterCheck, so " Y "
   * passes the length check and is converted as given.
   */
  protected void mapUCFFlags(ObjectClassification objectClassification, HashMap ucfList) throws Exception {
    // ObjectFlag1 - Start
    if (ucfList.containsKey("ObjectFlag1") && (StringUtils.isNotBlank(ucfList.get("ObjectFlag1").toString())) ) {
      if (ucfList.get("ObjectFlag1").toString().trim().length() > 1) {
        message.raiseBISError("MFI_EEC24431E3EA4645823E96EB34A4BE89", (String) ucfList.get("ObjectFlag1"));
      } else {
        objectClassification.setUcfFlag1(ConversionUtils.toCharacterCheck(ucfList.get("ObjectFlag1").toString()));
      }
    }
    // ObjectFlag1 - End

    // ObjectFlag2 - Start
    if (ucfList.containsKey("ObjectFlag2") && (StringUtils.isNotBlank(ucfList.get("ObjectFlag2").toString())) ) {
      if (ucfList.get("ObjectFlag2").toString().trim().length() > 1) {
        message.raiseBISError("MFI_F796BA6E09D54F62B468613D48BB5F76", (String) ucfList.get("ObjectFlag2"));
      } else {
        objectClassification.setUcfFlag2(ConversionUtils.toCharacterCheck(ucfList.get("ObjectFlag2").toString()));
      }
    }
    // ObjectFlag2 - End

    // ObjectFlag3 - Start
    if (ucfList.containsKey("ObjectFlag3") && (StringUtils.isNotBlank(ucfList.get("ObjectFlag3").toString())) ) {
      if (ucfList.get("ObjectFlag3").toString().trim().length() > 1) {
        message.raiseBISError("MFI_1CECA4D23D8B4E3088F18AF6DFB22A44", (String) ucfList.get("ObjectFlag3"));
      } else {
        objectClassification.setUcfFlag3(ConversionUtils.toCharacterCheck(ucfList.get("ObjectFlag3").toString()));
      }
    }
    // ObjectFlag3 - End

    // ObjectFlag4 - Start
    if (ucfList.containsKey("ObjectFlag4") && (StringUtils.isNotBlank(ucfList.get("ObjectFlag4").toString())) ) {
      if (ucfList.get("ObjectFlag4").toString().trim().length() > 1) {
        message.raiseBISError("MFI_5164069A12C34B87BE0DBCDFC3EA0056", (String) ucfList.get("ObjectFlag4"));
      } else {
        objectClassification.setUcfFlag4(ConversionUtils.toCharacterCheck(ucfList.get("ObjectFlag4").toString()));
      }
    }
    // ObjectFlag4 - End

    // ObjectFlag5 - Start
    if (ucfList.containsKey("ObjectFlag5") && (StringUtils.isNotBlank(ucfList.get("ObjectFlag5").toString())) ) {
      if (ucfList.get("ObjectFlag5").toString().trim().length() > 1) {
        message.raiseBISError("MFI_CBA9D0D03C1542E18CD5BFA1158D4F97", (String) ucfList.get("ObjectFlag5"));
      } else {
        objectClassification.setUcfFlag5(ConversionUtils.toCharacterCheck(ucfList.get("ObjectFlag5").toString()));
      }
    }
    // ObjectFlag5 - End

  }

  /**
   * Copies ObjectVarChar1 to ObjectVarChar15 straight into the UCF string fields. Because only key
   * presence is tested, an explicitly null or empty value overwrites the field as well.
   */
  protected void mapUCFVarCharFields(ObjectClassification objectClassification, HashMap ucfList) {
    if (ucfList.containsKey("ObjectVarChar1")) {
      objectClassification.setUcfVch1((String) ucfList.get("ObjectVarChar1"));
    }

    if (ucfList.containsKey("ObjectVarChar2")) {
      objectClassification.setUcfVch2((String) ucfList.get("ObjectVarChar2"));
    }

    if (ucfList.containsKey("ObjectVarChar3")) {
      objectClassification.setUcfVch3((String) ucfList.get("ObjectVarChar3"));
    }

    if (ucfList.containsKey("ObjectVarChar4")) {
      objectClassification.setUcfVch4((String) ucfList.get("ObjectVarChar4"));
    }

    if (ucfList.containsKey("ObjectVarChar5")) {
      objectClassification.setUcfVch5((String) ucfList.get("ObjectVarChar5"));
    }

    if (ucfList.containsKey("ObjectVarChar6")) {
      objectClassification.setUcfVch6((String) ucfList.get("ObjectVarChar6"));
    }

    if (ucfList.containsKey("ObjectVarChar7")) {
      objectClassification.setUcfVch7((String) ucfList.get("ObjectVarChar7"));
    }

    if (ucfList.containsKey("ObjectVarChar8")) {
      objectClassification.setUcfVch8((String) ucfList.get("ObjectVarChar8"));
    }

    if (ucfList.containsKey("ObjectVarChar9")) {
      objectClassification.setUcfVch9((String) ucfList.get("ObjectVarChar9"));
    }

    if (ucfList.containsKey("ObjectVarChar10")) {
      objectClassification.setUcfVch10((String) ucfList.get("ObjectVarChar10"));
    }

    if (ucfList.containsKey("ObjectVarChar11")) {
      objectClassification.setUcfVch11((String) ucfList.get("ObjectVarChar11"));
    }

    if (ucfList.containsKey("ObjectVarChar12")) {
      objectClassification.setUcfVch12((String) ucfList.get("ObjectVarChar12"));
    }

    if (ucfList.containsKey("ObjectVarChar13")) {
      objectClassification.setUcfVch13((String) ucfList.get("ObjectVarChar13"));
    }

    if (ucfList.containsKey("ObjectVarChar14")) {
      objectClassification.setUcfVch14((String) ucfList.get("ObjectVarChar14"));
    }

    if (ucfList.containsKey("ObjectVarChar15")) {
      objectClassification.setUcfVch15((String) ucfList.get("ObjectVarChar15"));
    }

  }

  /**
   * Collects the user area's classification numbers into a name-to-value map, where a repeated
   * name keeps the last value, then maps ObjectClassificationNumber1 to
   * ObjectClassificationNumber5 through ConversionUtils.toBigDecimal. Other names are ignored.
   */
  protected void mapObjectClassificationNumberFields(ObjectClassification objectClassification, AttachmentUserAreaType attachmentUserArea) {
    if ((attachmentUserArea.getObjectClassificationNumberList() != null) && !attachmentUserArea.getObjectClassificationNumberList().isEmpty()) {
      HashMap objectClassificationNumberList = new HashMap();
      Iterator itr = attachmentUserArea.getObjectClassificationNumberList().iterator();
      while (itr.hasNext()) {
        UserConfigurableNumberType userConfigurableNumberType = (UserConfigurableNumberType) itr.next();
        objectClassificationNumberList.put(userConfigurableNumberType.getName(), userConfigurableNumberType.getBigDecimalValue());
      }
      if (objectClassificationNumberList.containsKey("ObjectClassificationNumber1")) {
        objectClassification.setFcfObjclassNum1(ConversionUtils.toBigDecimal(objectClassificationNumberList.get("ObjectClassificationNumber1")));
      }
      if (objectClassificationNumberList.containsKey("ObjectClassificationNumber2")) {
        objectClassification.setFcfObjclassNum2(ConversionUtils.toBigDecimal(objectClassificationNumberList.get("ObjectClassificationNumber2")));
      }
      if (objectClassificationNumberList.containsKey("ObjectClassificationNumber3")) {
        objectClassification.setFcfObjclassNum3(ConversionUtils.toBigDecimal(objectClassificationNumberList.get("ObjectClassificationNumber3")));
      }
      if (objectClassificationNumberList.containsKey("ObjectClassificationNumber4")) {
        objectClassification.setFcfObjclassNum4(ConversionUtils.toBigDecimal(objectClassificationNumberList.get("ObjectClassificationNumber4")));
      }
      if (objectClassificationNumberList.containsKey("ObjectClassificationNumber5")) {
        objectClassification.setFcfObjclassNum5(ConversionUtils.toBigDecimal(objectClassificationNumberList.get("ObjectClassificationNumber5")));
      }
    }
  }

  /**
   * Collects classification date strings by name, where a repeated name keeps the last value, then
   * parses ObjectClassificationDate1 to ObjectClassificationDate5 with the "yyyy-MM-dd" formatter.
   * A string that does not match at its start throws ParseException out of the whole mapping,
   * because nothing here catches it.
   */
  protected void mapObjectClassificationDateFields(ObjectClassification objectClassification, AttachmentUserAreaType attachmentUserArea) throws Exception {
    Date objectClassificationDate1;
    Date objectClassificationDate2;
    Date objectClassificationDate3;
    Date objectClassificationDate4;
    Date objectClassificationDate5;
    if ((attachmentUserArea.getObjectClassificationDateTimeList() != null) && !attachmentUserArea.getObjectClassificationDateTimeList().isEmpty()) {
      HashMap objectClassificationDateList = new HashMap();
      Iterator itr = attachmentUserArea.getObjectClassificationDateTimeList().iterator();
      while (itr.hasNext()) {
        UserConfigurableDateTimeType userConfigurableDateTimeType = (UserConfigurableDateTimeType) itr.next();
        objectClassificationDateList.put(userConfigurableDateTimeType.getName(), userConfigurableDateTimeType.getStringValue());
      }
      if (objectClassificationDateList.containsKey("ObjectClassificationDate1")) {
        objectClassificationDate1 = dateformatter.parse((String) objectClassificationDateList.get("ObjectClassificationDate1"));
        objectClassification.setFcfObjclassDate1(objectClassificationDate1);
      }
      if (objectClassificationDateList.containsKey("ObjectClassificationDate2")) {
        objectClassificationDate2 = dateformatter.parse((String) objectClassificationDateList.get("ObjectClassificationDate2"));
        objectClassification.setFcfObjclassDate2(objectClassificationDate2);
      }
      if (objectClassificationDateList.containsKey("ObjectClassificationDate3")) {
        objectClassificationDate3 = dateformatter.parse((String) objectClassificationDateList.get("ObjectClassificationDate3"));
        objectClassification.setFcfObjclassDate3(objectClassificationDate3);
      }
      if (objectClassificationDateList.containsKey("ObjectClassificationDate4")) {
        objectClassificationDate4 = dateformatter.parse((String) objectClassificationDateList.get("ObjectClassificationDate4"));
        objectClassification.setFcfObjclassDate4(objectClassificationDate4);
      }
      if (objectClassificationDateList.containsKey("ObjectClassificationDate5")) {
        objectClassificationDate5 = dateformatter.parse((String) objectClassificationDateList.get("ObjectClassificationDate5"));
        objectClassification.setFcfObjclassDate5(objectClassificationDate5);
      }
    }
  }

  /**
   * Identifier values are gathered once into a name-to-string map, with repeated names keeping the
   * last value, and the same map is then shared by the flag, string and long-string mappers. An
   * absent or empty identifier list maps none of the three.
   */
  protected void mapObjectClassificationIdentifiers(ObjectClassification objectClassification, AttachmentUserAreaType attachmentUserArea) {
    if ((attachmentUserArea.getObjectClassificationIdentifierList() != null) && !attachmentUserArea.getObjectClassificationIdentifierList().isEmpty()) {
      HashMap objectClassificationIdentifierList = new HashMap();
      Iterator itr = attachmentUserArea.getObjectClassificationIdentifierList().iterator();
      while (itr.hasNext()) {
        UserConfigurableIdentifierType userConfigurableIdentifier = (UserConfigurableIdentifierType) itr.next();
        objectClassificationIdentifierList.put(userConfigurableIdentifier.getName(), userConfigurableIdentifier.getStringValue());
      }

      mapObjectClassificationFlags(objectClassification, objectClassificationIdentifierList);
      mapObjectClassificationVarCharFields(objectClassification, objectClassificationIdentifierList);

      mapObjectClassificationLongVarCharFields(objectClassification, objectClassificationIdentifierList);
    }
  }

  /**
   * Copies ObjectClassificationLongChar1 to ObjectClassificationLongChar5 into the long string
   * fields; key presence alone decides, so null values are copied too.
   */
  protected void mapObjectClassificationLongVarCharFields(ObjectClassification objectClassification, HashMap objectClassificationIdentifierList) {
    if (objectClassificationIdentifierList.containsKey("ObjectClassificationLongChar1")) {
      objectClassification.setFcfObjclassLvch1((String) objectClassificationIdentifierList.get("ObjectClassificationLongChar1"));
    }

    if (objectClassificationIdentifierList.containsKey("ObjectClassificationLongChar2")) {
      objectClassification.setFcfObjclassLvch2((String) objectClassificationIdentifierList.get("ObjectClassificationLongChar2"));
    }

    if (objectClassificationIdentifierList.containsKey("ObjectClassificationLongChar3")) {
      objectClassification.setFcfObjclassLvch3((String) objectClassificationIdentifierList.get("ObjectClassificationLongChar3"));
    }

    if (objectClassificationIdentifierList.containsKey("ObjectClassificationLongChar4")) {
      objectClassification.setFcfObjclassLvch4((String) objectClassificationIdentifierList.get("ObjectClassificationLongChar4"));
    }

    if (objectClassificationIdentifierList.containsKey("ObjectClassificationLongChar5")) {
      objectClassification.setFcfObjclassLvch5((String) objectClassificationIdentifierList.get("ObjectClassificationLongChar5"));
    }

  }

  /**
   * Copies ObjectClassificationVarChar1 to ObjectClassificationVarChar15 into the classification
   * string fields; key presence alone decides, so null values are copied too.
   */
  protected void mapObjectClassificationVarCharFields(ObjectClassification objectClassification, HashMap objectClassificationIdentifierList) {
    if (objectClassificationIdentifierList.containsKey("ObjectClassificationVarChar1")) {
      objectClassification.setFcfObjclassVch1((String) objectClassificationIdentifierList.get("ObjectClassificationVarChar1"));
    }

    if (objectClassificationIdentifierList.containsKey("ObjectClassificationVarChar2")) {
      objectClassification.setFcfObjclassVch2((String) objectClassificationIdentifierList.get("ObjectClassificationVarChar2"));
    }

    if (objectClassificationIdentifierList.containsKey("ObjectClassificationVarChar3")) {
      objectClassification.setFcfObjclassVch3((String) objectClassificationIdentifierList.get("ObjectClassificationVarChar3"));
    }

    if (objectClassificationIdentifierList.containsKey("ObjectClassificationVarChar4")) {
      objectClassification.setFcfObjclassVch4((String) objectClassificationIdentifierList.get("ObjectClassificationVarChar4"));
    }

    if (objectClassificationIdentifierList.containsKey("ObjectClassificationVarChar5")) {
      objectClassification.setFcfObjclassVch5((String) objectClassificationIdentifierList.get("ObjectClassificationVarChar5"));
    }

    if (objectClassificationIdentifierList.containsKey("ObjectClassificationVarChar6")) {
      objectClassification.setFcfObjclassVch6((String) objectClassificationIdentifierList.get("ObjectClassificationVarChar6"));
    }

    if (objectClassificationIdentifierList.containsKey("ObjectClassificationVarChar7")) {
      objectClassification.setFcfObjclassVch7((String) objectClassificationIdentifierList.get("ObjectClassificationVarChar7"));
    }

    if (objectClassificationIdentifierList.containsKey("ObjectClassificationVarChar8")) {
      objectClassification.setFcfObjclassVch8((String) objectClassificationIdentifierList.get("ObjectClassificationVarChar8"));
    }

    if (objectClassificationIdentifierList.containsKey("ObjectClassificationVarChar9")) {
      objectClassification.setFcfObjclassVch9((String) objectClassificationIdentifierList.get("ObjectClassificationVarChar9"));
    }

    if (objectClassificationIdentifierList.containsKey("ObjectClassificationVarChar10")) {
      objectClassification.setFcfObjclassVch10((String) objectClassificationIdentifierList.get("ObjectClassificationVarChar10"));
    }

    if (objectClassificationIdentifierList.containsKey("ObjectClassificationVarChar11")) {
      objectClassification.setFcfObjclassVch11((String) objectClassificationIdentifierList.get("ObjectClassificationVarChar11"));
    }

    if (objectClassificationIdentifierList.containsKey("ObjectClassificationVarChar12")) {
      objectClassification.setFcfObjclassVch12((String) objectClassificationIdentifierList.get("ObjectClassificationVarChar12"));
    }

    if (objectClassificationIdentifierList.containsKey("ObjectClassificationVarChar13")) {
      objectClassification.setFcfObjclassVch13((String) objectClassificationIdentifierList.get("ObjectClassificationVarChar13"));
    }

    if (objectClassificationIdentifierList.containsKey("ObjectClassificationVarChar14")) {
      objectClassification.setFcfObjclassVch14((String) objectClassificationIdentifierList.get("ObjectClassificationVarChar14"));
    }

    if (objectClassificationIdentifierList.containsKey("ObjectClassificationVarChar15")) {
      objectClassification.setFcfObjclassVch15((String) objectClassificationIdentifierList.get("ObjectClassificationVarChar15"));
    }

  }

  /**
   * Maps ObjectClassificationFlag1 to ObjectClassificationFlag5 to booleans with
   * ConversionUtils.toBoolean. Missing or blank values are skipped. A value longer than one
   * character after trimming is reported instead. For flags 4 and 5 the report also carries the
   * field name before the value, while flags 1 to 3 pass only the value.
   */
  protected void mapObjectClassificationFlags(ObjectClassification objectClassification, HashMap objectClassificationIdentifierList) {
    // ObjectClassificationFlag1 - Start
    if (objectClassificationIdentifierList.containsKey("ObjectClassificationFlag1") && (StringUtils.isNotBlank(objectClassificationIdentifierList.get("ObjectClassificationFlag1").toString())) ) {
      if ((objectClassificationIdentifierList.get("ObjectClassificationFlag1").toString()).trim().length() > 1) {
        message.raiseBISError("MFI_E2E351CAFB52416CB98D57AE1EEE174E", (String) objectClassificationIdentifierList.get("ObjectClassificationFlag1"));
      } else {
        objectClassification.setFcfObjclassFlag1(ConversionUtils.toBoolean(objectClassificationIdentifierList.get("ObjectClassificationFlag1").toString ()));
      }
    }
    // ObjectClassificationFlag1 - End

    // ObjectClassificationFlag2 - Start
    if (objectClassificationIdentifierList.containsKey("ObjectClassificationFlag2") && (StringUtils.isNotBlank(objectClassificationIdentifierList.get("ObjectClassificationFlag2").toString())) ) {
      if ((objectClassificationIdentifierList.get("ObjectClassificationFlag2").toString()).trim().length() > 1) {
        message.raiseBISError("MFI_2B3675B3DFFD47AF9F5133D816A18AB1", (String) objectClassificationIdentifierList.get("ObjectClassificationFlag2"));
      } else {
        objectClassification.setFcfObjclassFlag2(ConversionUtils.toBoolean(objectClassificationIdentifierList.get("ObjectClassificationFlag2").toString ()));
      }
    }
    // ObjectClassificationFlag2 - End

    // ObjectClassificationFlag3 - Start
    if (objectClassificationIdentifierList.containsKey("ObjectClassificationFlag3") && (StringUtils.isNotBlank(objectClassificationIdentifierList.get("ObjectClassificationFlag3").toString())) ) {
      if ((objectClassificationIdentifierList.get("ObjectClassificationFlag3").toString()).trim().length() > 1) {
        message.raiseBISError("MFI_BF2151B690DC481494CF6B92FDD039EF", (String) objectClassificationIdentifierList.get("ObjectClassificationFlag3"));
      } else {
        objectClassification.setFcfObjclassFlag3(ConversionUtils.toBoolean(objectClassificationIdentifierList.get("ObjectClassificationFlag3").toString ()));
      }
    }
    // ObjectClassificationFlag3 - End

    // ObjectClassificationFlag4 - Start
    if (objectClassificationIdentifierList.containsKey("ObjectClassificationFlag4") && (StringUtils.isNotBlank(objectClassificationIdentifierList.get("ObjectClassificationFlag4").toString()))) {
      if ((objectClassificationIdentifierList.get("ObjectClassificationFlag4").toString()).trim().length() > 1) {
        message.raiseBISError("MFI_4122650D7E564192816FB88A33903BA2", "ObjectClassificationFlag4", (String) objectClassificationIdentifierList.get("ObjectClassificationFlag4"));
      } else {
        objectClassification.setFcfObjclassFlag4(ConversionUtils.toBoolean(objectClassificationIdentifierList.get("ObjectClassificationFlag4").toString ()));
      }
    }
    // ObjectClassificationFlag4 - End

    // ObjectClassificationFlag5 - Start
    if (objectClassificationIdentifierList.containsKey("ObjectClassificationFlag5") && (StringUtils.isNotBlank(objectClassificationIdentifierList.get("ObjectClassificationFlag5").toString()))) {
      if ((objectClassificationIdentifierList.get("ObjectClassificationFlag5").toString()).trim().length() > 1) {
        message.raiseBISError("MFI_EC6EE39FB3064E15AF1793E6541D26BC", "ObjectClassificationFlag5", (String) objectClassificationIdentifierList.get("ObjectClassificationFlag5"));
      } else {
        objectClassification.setFcfObjclassFlag5(ConversionUtils.toBoolean(objectClassificationIdentifierList.get("ObjectClassificationFlag5").toString ()));
      }
    }
    // ObjectClassificationFlag5 - End
  }

  /**
   * Turns the item's specifications into a list of maps, one per specification whose Type equals
   * "SecurityGroup". Each map holds only the first value of the SecurityGroup,
   * SecurityGroupDescription, SecurityGroupIssuingAgency and SecurityGroupExpirationDate
   * properties that are present. Example: three specifications, one of type SecurityGroup with
   * only SecurityGroup set, give a list of one map with one entry. When specifications exist but
   * none match, an empty list is set; when there are no specifications at all, null is set.
   */
  protected void mapCatalogLineItemSpecification(MultimediaObject multimediaObject, ItemType catalogLineItem) {
    if ((catalogLineItem.getSpecificationList() != null) && (catalogLineItem.getSpecificationList().size() > 0)) {
      // We are creating a list of all property spec collections
      // A single collection would contain multiple spec props
      // Map to one spec prop of the collection at a time
      int count = catalogLineItem.getSpecificationList().size();
      List securityGroupList = new ArrayList<>();
      // The condition count - 1 >= i is the same as i < count, so every specification index is
      // visited once.
      for (int i = 0; count - 1 >= i; i++) {
        // only specifications of type SecurityGroup are mapped
        if (SoluminaUtils.stringEquals(catalogLineItem.getSpecificationArray(i).getType(), "SecurityGroup")) {
          Map sp = new HashMap();
          // Each property object would have a name and value as String
          List<String> securityGroups = OAGIToSolumina.getPropertyValueFromSpecification(catalogLineItem.getSpecificationArray(i), "SecurityGroup");
          List<String> securityGroupDescription = OAGIToSolumina.getPropertyValueFromSpecification(catalogLineItem.getSpecificationArray(i), "SecurityGroupDescription");
          List<String> securityGroupIssuingAgency = OAGIToSolumina.getPropertyValueFromSpecification(catalogLineItem.getSpecificationArray(i), "SecurityGroupIssuingAgency");
          List<String> securityGroupExpirationDate = OAGIToSolumina.getPropertyValueFromSpecification(catalogLineItem.getSpecificationArray(i), "SecurityGroupExpirationDate");

          // Extra values for the same property beyond the first are dropped.
          if (!securityGroups.isEmpty()) {
            sp.put("SecurityGroup", securityGroups.get(0).toString());
          }
          if (!securityGroupDescription.isEmpty()) {
            sp.put("SecurityGroupDescription", securityGroupDescription.get(0));
          }
          if (!securityGroupIssuingAgency.isEmpty()) {
            sp.put("SecurityGroupIssuingAgency", securityGroupIssuingAgency.get(0));
          }
          if (!securityGroupExpirationDate.isEmpty()) {
            sp.put("SecurityGroupExpirationDate", securityGroupExpirationDate.get(0));
          }
          // A matching specification with none of the four properties adds nothing to the list.
          if (!sp.isEmpty()) {
            securityGroupList.add(sp);
          }
        }
      }
      multimediaObject.changeMMSecurityGroups(securityGroupList);
    } else {
      multimediaObject.changeMMSecurityGroups(null);
    }
  }

  /**
   * Only the first ItemID is used. Its ID becomes the object tag, its agency role is copied when
   * set, and its revision becomes the object version only when set and non-empty. The first
   * Description, if any, becomes the object description; later IDs and descriptions are ignored.
   */
  protected void mapCatalogLineItemIdAndDescription(MultimediaObject multimediaObject, ItemType catalogLineItem) {
    if ((catalogLineItem.getItemIDList() != null) && !catalogLineItem.getItemIDList().isEmpty()) {
      multimediaObject.changeObjectTag(catalogLineItem.getItemIDArray(0).getID().getStringValue());
      if (catalogLineItem.getItemIDArray(0).isSetAgencyRole()) {
        multimediaObject.changeAgencyRole(catalogLineItem.getItemIDArray(0).getAgencyRole());
      }
      if (catalogLineItem.getItemIDArray(0).isSetRevisionID() && StringUtils.isNotEmpty(catalogLineItem.getItemIDArray(0).getRevisionID().getStringValue())) {
        multimediaObject.changeObjectVer(catalogLineItem.getItemIDArray(0).getRevisionID().getStringValue());

      }

    }
    if ((catalogLineItem.getDescriptionList() != null) && !catalogLineItem.getDescriptionList().isEmpty()) {
      multimediaObject.changeObjectDesc(catalogLineItem.getDescriptionArray(0).getStringValue());
    }
  }

  /**
   * Must be set before map runs, since every reported validation error goes through this instance.
   */
  public void setMessage(IMessage message) {
    this.message = message;
  }

  /**
   * Must be set before mapping; getItemId needs it for non-catalog roots, and the user-area and
   * UCF mapping need it to unpack their data.
   */
  public void setOagiUtils(IOAGIUtils oagiUtils) {
    this.oagiUtils = oagiUtils;
  }
}
