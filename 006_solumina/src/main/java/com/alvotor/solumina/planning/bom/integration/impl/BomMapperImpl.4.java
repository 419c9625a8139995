package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.admin.bis.BISAdminUtils;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.oagis.AttachmentUserAreaDocument;
import com.alvotor.solumina.oagis.AttachmentUserAreaType;
import com.alvotor.solumina.oagis.UserConfigurableDateTimeType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.oagis.UserConfigurableIdentifierType;
import com.alvotor.solumina.oagis.UserConfigurableNumberType;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.integration.BomMapper;
import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.sffnd.domain.ObjectClassification;
import com.alvotor.solumina.sfpl.domain.MfgBomMmObject;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;
import java.sql.SQLException;
import java.util.Iterator;

import org.apache.commons.lang.StringUtils;
import org.openapplications.oagis.x9.BOMHeaderType;
import org.openapplications.oagis.x9.NoteType;
import org.openapplications.oagis.x9.OpenAttachmentType;

/**
 * Maps manufacturing BOM data onto OAGIS BOM header types. Classification details for each
 * attached object are read through bomApplicationDao.
 */
public class BomMapperImpl implements BomMapper
{
    /**
     * Used only to load classification details for an object id.
     */
    @Reference
    protected BomApplicationDao bomApplicationDao;
    /**
     * Used only to add the attachment user-area document to an attachment's UserArea.
     */
    private IOAGIUtils oagiUtils;
    
    /**
     * Maps the attachments and classification data of a manufacturing BOM revision onto the
     * outbound BOM header, adding the user-configurable fields.
     */
    protected void mapOutboundMBomHeaderAttachements(BOMHeaderType bomHeaderType, MfgBomRev bom)
    {
        // Objects are mapped in iteration order, each appended to the header as one attachment.
        Iterator documentIterator = bom.getMfgBomMmObjects().iterator();
        while (documentIterator.hasNext())
        {
            // Elements are cast without a type check, so the collection must hold only
            // MfgBomMmObject instances; any other element raises a ClassCastException and ends the
            // whole mapping.
            MfgBomMmObject mmObjectIter = (MfgBomMmObject) documentIterator.next();
            MmObject mmObject = mmObjectIter.getMmObject();
            // Entries without an MmObject produce no attachment.
            if (mmObjectIter == null || mmObject == null)
            {
                continue;
            }
            String objectId = mmObject.getObjectId();
            // The lookup runs for every entry with an MmObject, including those whose
            // classification is empty and which get no content below.
            ObjectClassification objectClassificationObj = bomApplicationDao.selectMMObjectClassificationDetails(objectId);
            String objectType = mmObject.getClassification();
            // The attachment element is appended before the classification test, for every entry
            // that has an MmObject. An entry with an empty classification therefore still yields
            // an attachment, with no type, file name, title or notes.
            OpenAttachmentType attachmentType = bomHeaderType.addNewAttachment();
            if (StringUtils.isNotEmpty(objectType))
            {
                // The comparison ignores case, so "OTHER" and "other" also map to "General". Any
                // other classification is copied unchanged.
                if ("Other".equalsIgnoreCase(objectType))
                {
                    attachmentType.setType("General");
                }
                else
                {
                    attachmentType.setType(mmObject.getClassification());
                }
                // Each optional element is added only for a non-empty value, so no empty URI,
                // FileName or Description element is produced.
                if (StringUtils.isNotEmpty(mmObject.getObjectParameters()))
                {
                    attachmentType.setURI(mmObject.getObjectParameters());
                }
                if (StringUtils.isNotEmpty(mmObject.getObjectReference()))
                {
                    attachmentType.addNewFileName().setStringValue(mmObject.getObjectReference());
                }
                if (StringUtils.isNotEmpty(mmObject.getObjectDesc()))
                {
                    attachmentType.addNewDescription().setStringValue(mmObject.getObjectDesc());
                }
                if (StringUtils.isNotEmpty(mmObject.getBookmark()))
                {
                    // The bookmark goes into a note typed "Bookmark", which sets it apart from the
                    // untyped CLOB note below.
                    NoteType note = attachmentType.addNewNote();
                    note.setType("Bookmark");
                    note.setStringValue(mmObject.getBookmark());
                }
                // A read failure here drops only this note. File type, title and user area are
                // still mapped for the same attachment.
                try
                {
                    // The CLOB note is written only when the CLOB is non-null and non-empty.
                    // Unlike the bookmark note it carries no type.
                    if (objectClassificationObj != null && objectClassificationObj.getFcfObjclassClob1() != null
                            && objectClassificationObj.getFcfObjclassClob1().length() > 0)
                    {
                        attachmentType.addNewNote().setStringValue(
                                BISAdminUtils.convertClobToString(objectClassificationObj.getFcfObjclassClob1()));
                    }
                }
                catch (SQLException sqlException)
                {
                    // the CLOB note is left out when it cannot be read
                }
                // FileType joins the object type of the type definition with the raw
                // classification. For example, type "DOC" with classification "Other" gives
                // "DOC/Other", even though Type above was set to "General" for the same entry.
                attachmentType.addNewFileType().setStringValue(mmObject.getObjectTypeDef().getObjectType() + "/"
                        + mmObject.getClassification());
                // Every attachment with a classification gets a title taken from the object tag.
                attachmentType.addNewTitle().setStringValue(mmObject.getObjectTag());
                // The user area is built only when at least one classification field holds a
                // value. String fields count only when non-empty, but the checks below write any
                // non-null string, so an empty string is still written once some other field has
                // opened the area. The Ucf fields are not part of this test, so they are written
                // only when a classification field is also set.
                if (StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch1())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch2())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch3())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch4())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch5())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch6())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch7())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch8())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch9())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch10())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch11())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch12())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch13())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch14())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassVch15())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassLvch1())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassLvch2())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassLvch3())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassLvch4())
                        || StringUtils.isNotEmpty(objectClassificationObj.getFcfObjclassLvch5())
                        || objectClassificationObj.getFcfObjclassDate1() != null || objectClassificationObj.getFcfObjclassDate2() != null
                        || objectClassificationObj.getFcfObjclassDate3() != null || objectClassificationObj.getFcfObjclassDate4() != null
                        || objectClassificationObj.getFcfObjclassDate5() != null || objectClassificationObj.getFcfObjclassNum1() != null
                        || objectClassificationObj.getFcfObjclassNum2() != null || objectClassificationObj.getFcfObjclassNum3() != null
                        || objectClassificationObj.getFcfObjclassNum4() != null || objectClassificationObj.getFcfObjclassNum5() != null
                        || objectClassificationObj.getFcfObjclassFlag1() != null || objectClassificationObj.getFcfObjclassFlag2() != null
                        || objectClassificationObj.getFcfObjclassFlag3() != null || objectClassificationObj.getFcfObjclassFlag4() != null
                        || objectClassificationObj.getFcfObjclassFlag5() != null)
                {
                    // All fields below are added to the object returned by addObjectToAnyType, not
                    // to the attachment's UserArea directly.
                    AttachmentUserAreaType attachmentUserArea = (AttachmentUserAreaType) oagiUtils.addObjectToAnyType(attachmentType
                            .addNewUserArea(), AttachmentUserAreaDocument.Factory.newInstance().addNewAttachmentUserArea());
                    // ObjectClassification Flags
                    if (objectClassificationObj.getFcfObjclassFlag1() != null)
                    {
                        // Flags, varchars and long chars share one ObjectClassificationIdentifier
                        // list, appended in that order, so moving a block changes the element
                        // order in that list. Each name ends with the field's number, so Flag1
                        // becomes "ObjectClassificationFlag1".
                        UserConfigurableIdentifierType flag1 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        flag1.setStringValue(objectClassificationObj.getFcfObjclassFlag1().toString());
                        // Name and alias always carry the same label. The value is the flag's
                        // toString form.
                        flag1.setName("ObjectClassificationFlag1");
                        flag1.setAlias("ObjectClassificationFlag1");
                    }
                    if (objectClassificationObj.getFcfObjclassFlag2() != null)
                    {
                        UserConfigurableIdentifierType flag2 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        flag2.setStringValue(objectClassificationObj.getFcfObjclassFlag2().toString());
                        flag2.setName("ObjectClassificationFlag2");
                        flag2.setAlias("ObjectClassificationFlag2");
                    }
                    if (objectClassificationObj.getFcfObjclassFlag3() != null)
                    {
                        UserConfigurableIdentifierType flag3 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        flag3.setStringValue(objectClassificationObj.getFcfObjclassFlag3().toString());
                        flag3.setName("ObjectClassificationFlag3");
                        flag3.setAlias("ObjectClassificationFlag3");
                    }
                    if (objectClassificationObj.getFcfObjclassFlag4() != null)
                    {
                        UserConfigurableIdentifierType flag4 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        flag4.setStringValue(objectClassificationObj.getFcfObjclassFlag4().toString());
                        flag4.setName("ObjectClassificationFlag4");
                        flag4.setAlias("ObjectClassificationFlag4");
                    }
                    if (objectClassificationObj.getFcfObjclassFlag5() != null)
                    {
                        UserConfigurableIdentifierType flag5 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        flag5.setStringValue(objectClassificationObj.getFcfObjclassFlag5().toString());
                        flag5.setName("ObjectClassificationFlag5");
                        flag5.setAlias("ObjectClassificationFlag5");
                    }
                    // ObjectClassification VarChars
                    if (objectClassificationObj.getFcfObjclassVch1() != null)
                    {
                        UserConfigurableIdentifierType vch1 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch1.setStringValue(objectClassificationObj.getFcfObjclassVch1());
                        vch1.setName("ObjectClassificationVarChar1");
                        vch1.setAlias("ObjectClassificationVarChar1");
                    }
                    if (objectClassificationObj.getFcfObjclassVch2() != null)
                    {
                        UserConfigurableIdentifierType vch2 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch2.setStringValue(objectClassificationObj.getFcfObjclassVch2());
                        vch2.setName("ObjectClassificationVarChar2");
                        vch2.setAlias("ObjectClassificationVarChar2");
                    }
                    if (objectClassificationObj.getFcfObjclassVch3() != null)
                    {
                        UserConfigurableIdentifierType vch3 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch3.setStringValue(objectClassificationObj.getFcfObjclassVch3());
                        vch3.setName("ObjectClassificationVarChar3");
                        vch3.setAlias("ObjectClassificationVarChar3");
                    }
                    if (objectClassificationObj.getFcfObjclassVch4() != null)
                    {
                        UserConfigurableIdentifierType vch4 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch4.setStringValue(objectClassificationObj.getFcfObjclassVch4());
                        vch4.setName("ObjectClassificationVarChar4");
                        vch4.setAlias("ObjectClassificationVarChar4");
                    }
                    if (objectClassificationObj.getFcfObjclassVch5() != null)
                    {
                        UserConfigurableIdentifierType vch5 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch5.setStringValue(objectClassificationObj.getFcfObjclassVch5());
                        vch5.setName("ObjectClassificationVarChar5");
                        vch5.setAlias("ObjectClassificationVarChar5");
                    }
                    if (objectClassificationObj.getFcfObjclassVch6() != null)
                    {
                        UserConfigurableIdentifierType vch6 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch6.setStringValue(objectClassificationObj.getFcfObjclassVch6());
                        vch6.setName("ObjectClassificationVarChar6");
                        vch6.setAlias("ObjectClassificationVarChar6");
                    }
                    if (objectClassificationObj.getFcfObjclassVch7() != null)
                    {
                        UserConfigurableIdentifierType vch7 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch7.setStringValue(objectClassificationObj.getFcfObjclassVch7());
                        vch7.setName("ObjectClassificationVarChar7");
                        vch7.setAlias("ObjectClassificationVarChar7");
                    }
                    if (objectClassificationObj.getFcfObjclassVch8() != null)
                    {
                        UserConfigurableIdentifierType vch8 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch8.setStringValue(objectClassificationObj.getFcfObjclassVch8());
                        vch8.setName("ObjectClassificationVarChar8");
                        vch8.setAlias("ObjectClassificationVarChar8");
                    }
                    if (objectClassificationObj.getFcfObjclassVch9() != null)
                    {
                        UserConfigurableIdentifierType vch9 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch9.setStringValue(objectClassificationObj.getFcfObjclassVch9());
                        vch9.setName("ObjectClassificationVarChar9");
                        vch9.setAlias("ObjectClassificationVarChar9");
                    }
                    if (objectClassificationObj.getFcfObjclassVch10() != null)
                    {
                        UserConfigurableIdentifierType vch10 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch10.setStringValue(objectClassificationObj.getFcfObjclassVch10());
                        vch10.setName("ObjectClassificationVarChar10");
                        vch10.setAlias("ObjectClassificationVarChar10");
                    }
                    if (objectClassificationObj.getFcfObjclassVch11() != null)
                    {
                        UserConfigurableIdentifierType vch11 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch11.setStringValue(objectClassificationObj.getFcfObjclassVch11());
                        vch11.setName("ObjectClassificationVarChar11");
                        vch11.setAlias("ObjectClassificationVarChar11");
                    }
                    if (objectClassificationObj.getFcfObjclassVch12() != null)
                    {
                        UserConfigurableIdentifierType vch12 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch12.setStringValue(objectClassificationObj.getFcfObjclassVch12());
                        vch12.setName("ObjectClassificationVarChar12");
                        vch12.setAlias("ObjectClassificationVarChar12");
                    }
                    if (objectClassificationObj.getFcfObjclassVch13() != null)
                    {
                        UserConfigurableIdentifierType vch13 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch13.setStringValue(objectClassificationObj.getFcfObjclassVch13());
                        vch13.setName("ObjectClassificationVarChar13");
                        vch13.setAlias("ObjectClassificationVarChar13");
                    }
                    if (objectClassificationObj.getFcfObjclassVch14() != null)
                    {
                        UserConfigurableIdentifierType vch14 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch14.setStringValue(objectClassificationObj.getFcfObjclassVch14());
                        vch14.setName("ObjectClassificationVarChar14");
                        vch14.setAlias("ObjectClassificationVarChar14");
                    }
                    if (objectClassificationObj.getFcfObjclassVch15() != null)
                    {
                        UserConfigurableIdentifierType vch15 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        vch15.setStringValue(objectClassificationObj.getFcfObjclassVch15());
                        vch15.setName("ObjectClassificationVarChar15");
                        vch15.setAlias("ObjectClassificationVarChar15");
                    }
                    // ObjectClassification LVarChars
                    if (objectClassificationObj.getFcfObjclassLvch1() != null)
                    {
                        // Long chars use "LongChar" in the name, so Lvch2 becomes
                        // "ObjectClassificationLongChar2".
                        UserConfigurableIdentifierType lvch1 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        lvch1.setStringValue(objectClassificationObj.getFcfObjclassLvch1());
                        lvch1.setName("ObjectClassificationLongChar1");
                        lvch1.setAlias("ObjectClassificationLongChar1");
                    }
                    if (objectClassificationObj.getFcfObjclassLvch2() != null)
                    {
                        UserConfigurableIdentifierType lvch2 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        lvch2.setStringValue(objectClassificationObj.getFcfObjclassLvch2());
                        lvch2.setName("ObjectClassificationLongChar2");
                        lvch2.setAlias("ObjectClassificationLongChar2");
                    }
                    if (objectClassificationObj.getFcfObjclassLvch3() != null)
                    {
                        UserConfigurableIdentifierType lvch3 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        lvch3.setStringValue(objectClassificationObj.getFcfObjclassLvch3());
                        lvch3.setName("ObjectClassificationLongChar3");
                        lvch3.setAlias("ObjectClassificationLongChar3");
                    }
                    if (objectClassificationObj.getFcfObjclassLvch4() != null)
                    {
                        UserConfigurableIdentifierType lvch4 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        lvch4.setStringValue(objectClassificationObj.getFcfObjclassLvch4());
                        lvch4.setName("ObjectClassificationLongChar4");
                        lvch4.setAlias("ObjectClassificationLongChar4");
                    }
                    if (objectClassificationObj.getFcfObjclassLvch5() != null)
                    {
                        UserConfigurableIdentifierType lvch5 = attachmentUserArea.addNewObjectClassificationIdentifier();
                        lvch5.setStringValue(objectClassificationObj.getFcfObjclassLvch5());
                        lvch5.setName("ObjectClassificationLongChar5");
                        lvch5.setAlias("ObjectClassificationLongChar5");
                    }
                    // ObjectClassification Numbers
                    if (objectClassificationObj.getFcfObjclassNum1() != null)
                    {
                        // Numbers go into their own ObjectClassificationNumber list as text from
                        // toString, so the output keeps whatever form toString gives.
                        UserConfigurableNumberType num1 = attachmentUserArea.addNewObjectClassificationNumber();
                        num1.setStringValue(objectClassificationObj.getFcfObjclassNum1().toString());
                        num1.setName("ObjectClassificationNumber1");
                        num1.setAlias("ObjectClassificationNumber1");
                    }
                    if (objectClassificationObj.getFcfObjclassNum2() != null)
                    {
                        UserConfigurableNumberType num2 = attachmentUserArea.addNewObjectClassificationNumber();
                        num2.setStringValue(objectClassificationObj.getFcfObjclassNum2().toString());
                        num2.setName("ObjectClassificationNumber2");
                        num2.setAlias("ObjectClassificationNumber2");
                    }
                    if (objectClassificationObj.getFcfObjclassNum3() != null)
                    {
                        UserConfigurableNumberType num3 = attachmentUserArea.addNewObjectClassificationNumber();
                        num3.setStringValue(objectClassificationObj.getFcfObjclassNum3().toString());
                        num3.setName("ObjectClassificationNumber3");
                        num3.setAlias("ObjectClassificationNumber3");
                    }
                    if (objectClassificationObj.getFcfObjclassNum4() != null)
                    {
                        UserConfigurableNumberType num4 = attachmentUserArea.addNewObjectClassificationNumber();
                        num4.setStringValue(objectClassificationObj.getFcfObjclassNum4().toString());
                        num4.setName("ObjectClassificationNumber4");
                        num4.setAlias("ObjectClassificationNumber4");
                    }
                    if (objectClassificationObj.getFcfObjclassNum5() != null)
                    {
                        UserConfigurableNumberType num5 = attachmentUserArea.addNewObjectClassificationNumber();
                        num5.setStringValue(objectClassificationObj.getFcfObjclassNum5().toString());
                        num5.setName("ObjectClassificationNumber5");
                        num5.setAlias("ObjectClassificationNumber5");
                    }
                    // ObjectClassification Date//
                    if (objectClassificationObj.getFcfObjclassDate1() != null)
                    {
                        // Dates are set through setObjectValue rather than as text, leaving the
                        // conversion to the XML date-time type. They fill a separate
                        // ObjectClassificationDateTime list.
                        UserConfigurableDateTimeType date1 = attachmentUserArea.addNewObjectClassificationDateTime();
                        date1.setObjectValue(objectClassificationObj.getFcfObjclassDate1());
                        date1.setName("ObjectClassificationDate1");
                        date1.setAlias("ObjectClassificationDate1");
                    }
                    if (objectClassificationObj.getFcfObjclassDate2() != null)
                    {
                        UserConfigurableDateTimeType date2 = attachmentUserArea.addNewObjectClassificationDateTime();
                        date2.setObjectValue(objectClassificationObj.getFcfObjclassDate2());
                        date2.setName("ObjectClassificationDate2");
                        date2.setAlias("ObjectClassificationDate2");
                    }
                    if (objectClassificationObj.getFcfObjclassDate3() != null)
                    {
                        UserConfigurableDateTimeType date3 = attachmentUserArea.addNewObjectClassificationDateTime();
                        date3.setObjectValue(objectClassificationObj.getFcfObjclassDate3());
                        date3.setName("ObjectClassificationDate3");
                        date3.setAlias("ObjectClassificationDate3");
                    }
                    if (objectClassificationObj.getFcfObjclassDate4() != null)
                    {
                        UserConfigurableDateTimeType date4 = attachmentUserArea.addNewObjectClassificationDateTime();
                        date4.setObjectValue(objectClassificationObj.getFcfObjclassDate4());
                        date4.setName("ObjectClassificationDate4");
                        date4.setAlias("ObjectClassificationDate4");
                    }
                    if (objectClassificationObj.getFcfObjclassDate5() != null)
                    {
                        UserConfigurableDateTimeType date5 = attachmentUserArea.addNewObjectClassificationDateTime();
                        date5.setObjectValue(objectClassificationObj.getFcfObjclassDate5());
                        date5.setName("ObjectClassificationDate5");
                        date5.setAlias("ObjectClassificationDate5");
                    }
                    // The UserConfigurableFields element is added whenever the user area exists.
                    // If every Ucf value is null it stays empty.
                    UserConfigurableFieldType userConfigurableField = attachmentUserArea.addNewUserConfigurableFields();
                    if (objectClassificationObj.getUcfVch1() != null)
                    {
                        // These fields use the "Object" prefix instead of "ObjectClassification",
                        // so UcfVch1 becomes "ObjectVarChar1". Varchars and then flags share the
                        // UserConfigurableIdentifier list, in that order.
                        UserConfigurableIdentifierType vch1 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch1.setStringValue(objectClassificationObj.getUcfVch1());
                        vch1.setName("ObjectVarChar1");
                        vch1.setAlias("ObjectVarChar1");
                    }
                    if (objectClassificationObj.getUcfVch2() != null)
                    {
                        UserConfigurableIdentifierType vch2 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch2.setStringValue(objectClassificationObj.getUcfVch2());
                        vch2.setName("ObjectVarChar2");
                        vch2.setAlias("ObjectVarChar2");
                    }
                    if (objectClassificationObj.getUcfVch3() != null)
                    {
                        UserConfigurableIdentifierType vch3 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch3.setStringValue(objectClassificationObj.getUcfVch3());
                        vch3.setName("ObjectVarChar3");
                        vch3.setAlias("ObjectVarChar3");
                    }
                    if (objectClassificationObj.getUcfVch4() != null)
                    {
                        UserConfigurableIdentifierType vch4 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch4.setStringValue(objectClassificationObj.getUcfVch4());
                        vch4.setName("ObjectVarChar4");
                        vch4.setAlias("ObjectVarChar4");
                    }
                    if (objectClassificationObj.getUcfVch5() != null)
                    {
                        UserConfigurableIdentifierType vch5 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch5.setStringValue(objectClassificationObj.getUcfVch5());
                        vch5.setName("ObjectVarChar5");
                        vch5.setAlias("ObjectVarChar5");
                    }
                    if (objectClassificationObj.getUcfVch6() != null)
                    {
                        UserConfigurableIdentifierType vch6 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch6.setStringValue(objectClassificationObj.getUcfVch6());
                        vch6.setName("ObjectVarChar6");
                        vch6.setAlias("ObjectVarChar6");
                    }
                    if (objectClassificationObj.getUcfVch7() != null)
                    {
                        UserConfigurableIdentifierType vch7 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch7.setStringValue(objectClassificationObj.getUcfVch7());
                        vch7.setName("ObjectVarChar7");
                        vch7.setAlias("ObjectVarChar7");
                    }
                    if (objectClassificationObj.getUcfVch8() != null)
                    {
                        UserConfigurableIdentifierType vch8 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch8.setStringValue(objectClassificationObj.getUcfVch8());
                        vch8.setName("ObjectVarChar8");
                        vch8.setAlias("ObjectVarChar8");
                    }
                    if (objectClassificationObj.getUcfVch9() != null)
                    {
                        UserConfigurableIdentifierType vch9 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch9.setStringValue(objectClassificationObj.getUcfVch9());
                        vch9.setName("ObjectVarChar9");
                        vch9.setAlias("ObjectVarChar9");
                    }
                    if (objectClassificationObj.getUcfVch10() != null)
                    {
                        UserConfigurableIdentifierType vch10 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch10.setStringValue(objectClassificationObj.getUcfVch10());
                        vch10.setName("ObjectVarChar10");
                        vch10.setAlias("ObjectVarChar10");
                    }
                    if (objectClassificationObj.getUcfVch11() != null)
                    {
                        UserConfigurableIdentifierType vch11 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch11.setStringValue(objectClassificationObj.getUcfVch11());
                        vch11.setName("ObjectVarChar11");
                        vch11.setAlias("ObjectVarChar11");
                    }
                    if (objectClassificationObj.getUcfVch12() != null)
                    {
                        UserConfigurableIdentifierType vch12 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch12.setStringValue(objectClassificationObj.getUcfVch12());
                        vch12.setName("ObjectVarChar12");
                        vch12.setAlias("ObjectVarChar12");
                    }
                    if (objectClassificationObj.getUcfVch13() != null)
                    {
                        UserConfigurableIdentifierType vch13 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch13.setStringValue(objectClassificationObj.getUcfVch13());
                        vch13.setName("ObjectVarChar13");
                        vch13.setAlias("ObjectVarChar13");
                    }
                    if (objectClassificationObj.getUcfVch14() != null)
                    {
                        UserConfigurableIdentifierType vch14 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch14.setStringValue(objectClassificationObj.getUcfVch14());
                        vch14.setName("ObjectVarChar14");
                        vch14.setAlias("ObjectVarChar14");
                    }
                    if (objectClassificationObj.getUcfVch15() != null)
                    {
                        UserConfigurableIdentifierType vch15 = userConfigurableField.addNewUserConfigurableIdentifier();
                        vch15.setStringValue(objectClassificationObj.getUcfVch15());
                        vch15.setName("ObjectVarChar15");
                        vch15.setAlias("ObjectVarChar15");
                    }
                    if (objectClassificationObj.getUcfFlag1() != null)
                    {
                        // Object flags go into the same identifier list as the object varchars,
                        // after all fifteen of them, written through toString.
                        UserConfigurableIdentifierType flag1 = userConfigurableField.addNewUserConfigurableIdentifier();
                        flag1.setStringValue(objectClassificationObj.getUcfFlag1().toString());
                        flag1.setName("ObjectFlag1");
                        flag1.setAlias("ObjectFlag1");
                    }
                    if (objectClassificationObj.getUcfFlag2() != null)
                    {
                        UserConfigurableIdentifierType flag2 = userConfigurableField.addNewUserConfigurableIdentifier();
                        flag2.setStringValue(objectClassificationObj.getUcfFlag2().toString());
                        flag2.setName("ObjectFlag2");
                        flag2.setAlias("ObjectFlag2");
                    }
                    if (objectClassificationObj.getUcfFlag3() != null)
                    {
                        UserConfigurableIdentifierType flag3 = userConfigurableField.addNewUserConfigurableIdentifier();
                        flag3.setStringValue(objectClassificationObj.getUcfFlag3().toString());
                        flag3.setName("ObjectFlag3");
                        flag3.setAlias("ObjectFlag3");
                    }
                    if (objectClassificationObj.getUcfFlag4() != null)
                    {
                        UserConfigurableIdentifierType flag4 = userConfigurableField.addNewUserConfigurableIdentifier();
                        flag4.setStringValue(objectClassificationObj.getUcfFlag4().toString());
                        flag4.setName("ObjectFlag4");
                        flag4.setAlias("ObjectFlag4");
                    }
                    if (objectClassificationObj.getUcfFlag5() != null)
                    {
                        UserConfigurableIdentifierType flag5 = userConfigurableField.addNewUserConfigurableIdentifier();
                        flag5.setStringValue(objectClassificationObj.getUcfFlag5().toString());
                        flag5.setName("ObjectFlag5");
                        flag5.setAlias("ObjectFlag5");
                    }
                    if (objectClassificationObj.getUcfNum1() != null)
                    {
                        // Object numbers fill their own UserConfigurableNumber list, written as
                        // text through toString.
                        UserConfigurableNumberType num1 = userConfigurableField.addNewUserConfigurableNumber();
                        num1.setStringValue(objectClassificationObj.getUcfNum1().toString());
                        num1.setName("ObjectNumber1");
                        num1.setAlias("ObjectNumber1");
                    }
                    if (objectClassificationObj.getUcfNum2() != null)
                    {
                        UserConfigurableNumberType num2 = userConfigurableField.addNewUserConfigurableNumber();
                        num2.setStringValue(objectClassificationObj.getUcfNum2().toString());
                        num2.setName("ObjectNumber2");
                        num2.setAlias("ObjectNumber2");
                    }
                    if (objectClassificationObj.getUcfNum3() != null)
                    {
                        UserConfigurableNumberType num3 = userConfigurableField.addNewUserConfigurableNumber();
                        num3.setStringValue(objectClassificationObj.getUcfNum3().toString());
                        num3.setName("ObjectNumber3");
                        num3.setAlias("ObjectNumber3");
                    }
                    if (objectClassificationObj.getUcfNum4() != null)
                    {
                        UserConfigurableNumberType num4 = userConfigurableField.addNewUserConfigurableNumber();
                        num4.setStringValue(objectClassificationObj.getUcfNum4().toString());
                        num4.setName("ObjectNumber4");
                        num4.setAlias("ObjectNumber4");
                    }
                    if (objectClassificationObj.getUcfNum5() != null)
                    {
                        UserConfigurableNumberType num5 = userConfigurableField.addNewUserConfigurableNumber();
                        num5.setStringValue(objectClassificationObj.getUcfNum5().toString());
                        num5.setName("ObjectNumber5");
                        num5.setAlias("ObjectNumber5");
                    }
                    if (objectClassificationObj.getUcfDate1() != null)
                    {
                        // Object dates are set as objects, like the classification dates, and fill
                        // the UserConfigurableDateTime list.
                        UserConfigurableDateTimeType date1 = userConfigurableField.addNewUserConfigurableDateTime();
                        date1.setObjectValue(objectClassificationObj.getUcfDate1());
                        date1.setName("ObjectDate1");
                        date1.setAlias("ObjectDate1");
                    }
                    if (objectClassificationObj.getUcfDate2() != null)
                    {
                        UserConfigurableDateTimeType date2 = userConfigurableField.addNewUserConfigurableDateTime();
                        date2.setObjectValue(objectClassificationObj.getUcfDate2());
                        date2.setName("ObjectDate2");
                        date2.setAlias("ObjectDate2");
                    }
                    if (objectClassificationObj.getUcfDate3() != null)
                    {
                        UserConfigurableDateTimeType date3 = userConfigurableField.addNewUserConfigurableDateTime();
                        date3.setObjectValue(objectClassificationObj.getUcfDate3());
                        date3.setName("ObjectDate3");
                        date3.setAlias("ObjectDate3");
                    }
                    if (objectClassificationObj.getUcfDate4() != null)
                    {
                        UserConfigurableDateTimeType date4 = userConfigurableField.addNewUserConfigurableDateTime();
                        date4.setObjectValue(objectClassificationObj.getUcfDate4());
                        date4.setName("ObjectDate4");
                        date4.setAlias("ObjectDate4");
                    }
                    if (objectClassificationObj.getUcfDate5() != null)
                    {
                        UserConfigurableDateTimeType date5 = userConfigurableField.addNewUserConfigurableDateTime();
                        date5.setObjectValue(objectClassificationObj.getUcfDate5());
                        date5.setName("ObjectDate5");
                        date5.setAlias("ObjectDate5");
                    }
                }
            }
        }
    }
}
