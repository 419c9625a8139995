/*
 * Manages requirement groups (mandates), their types, their links to items and suppliers, and
 * their file attachments, checking the user's privilege and inputs before passing each change to
 * the DAOs. Every public method reads the user from ContextUtil, asks the validator for the
 * privilege, and then calls mandateDao, itemOwnerDao or file. Each mandate gets an item-owner row
 * keyed by the item "N/A", created on insert and removed on delete; attachments hang off that row.
 * When a delete hits a constraint violation, the record is marked obsolete instead, and an
 * obsolete mandate blocks later changes to its item, supplier and attachment links. The
 * collaborators must be injected through the setters before any other call.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.ISecurityGroupDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfsqa.application.IMandate;
import com.alvotor.solumina.sfsqa.dao.IInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.IItemOwnerDao;
import com.alvotor.solumina.sfsqa.dao.IMandateDao;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;

public class MandateImpl implements IMandate
{

    /**
     * The collaborator fields start null and are set only through the setters at the end of the
     * class, so any method called before its collaborators are injected fails with a
     * NullPointerException.
     */
    private IMessage message = null;
    private IMandateDao mandateDao = null;
    private IValidator validator = null;
    private IItemOwnerDao itemOwnerDao = null;
    private IFile file = null;
    private IInspectionItemDao inspectionItemDao = null;
    private ISecurityGroupDao securityGroupDao = null;

    public void insertMandateType(String mandateType, String mandateTypeDescription)
    {
        // Mandate-type maintenance needs the SYSADMIN_EDIT privilege, while the mandate and link
        // methods below need MANDATE_CREATE.
        validator.checkUserPrivilege("SYSADMIN_EDIT");
        validator.checkMandatoryField("Requirement Group Type", mandateType);

        try
        {
            // A constraint violation from the insert, such as a type key that already exists, is
            // turned into a user-facing error instead of passing the Spring exception to the
            // caller.
            mandateDao.insertMandateType(mandateType, mandateTypeDescription, ContextUtil.getUsername());
        }
        catch (DataIntegrityViolationException exception)
        {
            message.raiseError("MFI_EEC39F30F5664D5FAFE950D45D730160");
        }
    }

    public void updateMandateType(String mandateType, String mandateTypeDesc, String obsoleteRecordFlag)
    {
        validator.checkUserPrivilege("SYSADMIN_EDIT");

        // The DAO takes the description first and the type key last, which is the reverse of this
        // method's parameter order. Unlike the insert, no mandatory-field check is made here.
        mandateDao.updateMandateType(mandateTypeDesc, ContextUtil.getUsername(), obsoleteRecordFlag, mandateType);
    }

    public void deleteMandateType(String mandateType)
    {
        validator.checkUserPrivilege("SYSADMIN_EDIT");

        try
        {
            // A type that is still in use cannot be deleted. The database refuses the delete, and
            // the catch block keeps the record but marks it obsolete.
            mandateDao.deleteMandateType(mandateType);
        }
        catch (DataIntegrityViolationException exception)
        {
            // This three-argument DAO overload sets the obsolete flag to "Y" for the type and
            // stamps the current user. The message then tells the user that the record was made
            // obsolete rather than removed.
            mandateDao.updateMandateType("Y", ContextUtil.getUsername(), mandateType);
            message.showMessage("MFI_53688");
        }
    }

    public void insertMandate(String mandateNumber, String mandateType, String mandateDescription, String documentReferenceNumber, Number documentRevision)
    {
        // Forwards to the full overload with null for all 35 user-defined fields, so the
        // validation, the insert and the "N/A" owner row are handled in one place.
        insertMandate(
            mandateNumber,
            mandateType,
            mandateDescription,
            documentReferenceNumber,
            documentRevision,
            null, // ucf_owner_vch1
            null, // ucf_owner_vch2
            null, // ucf_owner_vch3
            null, // ucf_owner_vch4
            null, // ucf_owner_vch5
            null, // ucf_owner_vch6
            null, // ucf_owner_vch7
            null, // ucf_owner_vch8
            null, // ucf_owner_vch9
            null, // ucf_owner_vch10
            null, // ucf_owner_vch11
            null, // ucf_owner_vch12
            null, // ucf_owner_vch13
            null, // ucf_owner_vch14
            null, // ucf_owner_vch15
            null, // ucf_owner_number1
            null, // ucf_owner_number2
            null, // ucf_owner_number3
            null, // ucf_owner_number4
            null, // ucf_owner_number5
            null, // ucf_owner_date1
            null, // ucf_owner_date2
            null, // ucf_owner_date3
            null, // ucf_owner_date4
            null, // ucf_owner_date5
            null, // ucf_owner_flag1
            null, // ucf_owner_flag2
            null, // ucf_owner_flag3
            null, // ucf_owner_flag4
            null, // ucf_owner_flag5
            null, // ucf_owner_vch255_1
            null, // ucf_owner_vch255_2
            null, // ucf_owner_vch255_3
            null, // ucf_owner_vch4000_1
            null // ucf_owner_vch4000_2
        );
    }

    public void insertMandate(String mandateNumber, String mandateType, String mandateDescription, String documentReferenceNumber, Number documentRevision,
        String ucfOwnerVch1,
        String ucfOwnerVch2,
        String ucfOwnerVch3,
        String ucfOwnerVch4,
        String ucfOwnerVch5,
        String ucfOwnerVch6,
        String ucfOwnerVch7,
        String ucfOwnerVch8,
        String ucfOwnerVch9,
        String ucfOwnerVch10,
        String ucfOwnerVch11,
        String ucfOwnerVch12,
        String ucfOwnerVch13,
        String ucfOwnerVch14,
        String ucfOwnerVch15,
        Number ucfOwnerNumber1,
        Number ucfOwnerNumber2,
        Number ucfOwnerNumber3,
        Number ucfOwnerNumber4,
        Number ucfOwnerNumber5,
        Date ucfOwnerDate1,
        Date ucfOwnerDate2,
        Date ucfOwnerDate3,
        Date ucfOwnerDate4,
        Date ucfOwnerDate5,
        String ucfOwnerFlag1,
        String ucfOwnerFlag2,
        String ucfOwnerFlag3,
        String ucfOwnerFlag4,
        String ucfOwnerFlag5,
        String ucfOwnerVch2551,
        String ucfOwnerVch2552,
        String ucfOwnerVch2553,
        String ucfOwnerVch40001,
        String ucfOwnerVch40002
    )
    {
        // The user name is read once and reused for the mandate insert and for the "N/A" owner
        // row.
        String userName = ContextUtil.getUsername();
        validator.checkUserPrivilege("MANDATE_CREATE");
        validator.checkMandatoryField("Requirement Group No", mandateNumber);
        validator.checkMandatoryField("Requirement Group Type", mandateType);

        // Reject Mandate Numbers that start with $
        if (mandateNumber.startsWith("$"))
            message.raiseError("MFI_72D1E9DFAE1D4A82E04400144FA7B7D2");

        // Validate the document revision is greater than 0, if provided
        if (documentRevision != null && documentRevision.intValue() <= 0)
            message.raiseError("MFI_E942E7E65C534DA1B7327850FAF66B1C");

        // The null second argument means no mandate is excluded from the duplicate search. The
        // update passes the mandate's own id in this position.
        boolean mandateNumberExists = mandateDao.selectMandateNumberExists(mandateNumber, null);
        if (mandateNumberExists)
        {
            message.raiseError("MFI_159243F55F2144E1AD1208E326F838F4");
        }
        // The id comes from a DAO sequence only after every check has run. It is used for both the
        // mandate row and its "N/A" owner row.
        String mandateId = mandateDao.getNextSequence();

        // The DAO's argument order is id, number, type, description, user, then the document
        // fields and the 35 user-defined fields. This differs from the method's own parameter
        // order, so keep both in step when adding a field.
        mandateDao.insertMandate(
            mandateId,
            mandateNumber,
            mandateType,
            mandateDescription,
            userName,
            documentReferenceNumber,
            documentRevision,
            ucfOwnerVch1,
            ucfOwnerVch2,
            ucfOwnerVch3,
            ucfOwnerVch4,
            ucfOwnerVch5,
            ucfOwnerVch6,
            ucfOwnerVch7,
            ucfOwnerVch8,
            ucfOwnerVch9,
            ucfOwnerVch10,
            ucfOwnerVch11,
            ucfOwnerVch12,
            ucfOwnerVch13,
            ucfOwnerVch14,
            ucfOwnerVch15,
            ucfOwnerNumber1,
            ucfOwnerNumber2,
            ucfOwnerNumber3,
            ucfOwnerNumber4,
            ucfOwnerNumber5,
            ucfOwnerDate1,
            ucfOwnerDate2,
            ucfOwnerDate3,
            ucfOwnerDate4,
            ucfOwnerDate5,
            ucfOwnerFlag1,
            ucfOwnerFlag2,
            ucfOwnerFlag3,
            ucfOwnerFlag4,
            ucfOwnerFlag5,
            ucfOwnerVch2551,
            ucfOwnerVch2552,
            ucfOwnerVch2553,
            ucfOwnerVch40001,
            ucfOwnerVch40002
        );

        // Ensure there is always an item_owner mandate record for N/A.
        try
        {
            // Creates the "N/A" item-owner row, which the attachment methods use as the parent for
            // this mandate's files and which deleteMandate removes first. Only the item, the
            // mandate id, the user and the trailing "N" are set; every other column is null. A
            // constraint violation, such as the row already existing, is ignored.
            itemOwnerDao.insertItemOwner(
                "N/A",
                mandateId,
                userName,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "N"
            );
        }
        catch (DataIntegrityViolationException e)
        {
            // Ignore duplicate primary key
        }
    }

    public void updateMandate(String mandateId, String mandateNumber, String mandateType, String mandateDescription, String documentRefNumber, Number documentRevision,
        String obsoleteRecordFlag)
    {
        // Forwards to the full overload with null for all 35 user-defined fields, in the same
        // order the full update passes them to the DAO.
        updateMandate(
            mandateId,
            mandateNumber,
            mandateType,
            mandateDescription,
            documentRefNumber,
            documentRevision,
            obsoleteRecordFlag,
            null, // ucf_owner_vch1
            null, // ucf_owner_vch2
            null, // ucf_owner_vch3
            null, // ucf_owner_vch4
            null, // ucf_owner_vch5
            null, // ucf_owner_vch6
            null, // ucf_owner_vch7
            null, // ucf_owner_vch8
            null, // ucf_owner_vch9
            null, // ucf_owner_vch10
            null, // ucf_owner_vch11
            null, // ucf_owner_vch12
            null, // ucf_owner_vch13
            null, // ucf_owner_vch14
            null, // ucf_owner_vch15
            null, // ucf_owner_number1
            null, // ucf_owner_number2
            null, // ucf_owner_number3
            null, // ucf_owner_number4
            null, // ucf_owner_number5
            null, // ucf_owner_date1
            null, // ucf_owner_date2
            null, // ucf_owner_date3
            null, // ucf_owner_date4
            null, // ucf_owner_date5
            null, // ucf_owner_flag1
            null, // ucf_owner_flag2
            null, // ucf_owner_flag3
            null, // ucf_owner_flag4
            null, // ucf_owner_flag5
            null, // ucf_owner_vch255_1
            null, // ucf_owner_vch255_2
            null, // ucf_owner_vch255_3
            null, // ucf_owner_vch4000_1
            null // ucf_owner_vch4000_2
        );
    }

    public void updateMandate(String mandateId, String mandateNumber, String mandateType, String mandateDescription, String documentRefNumber, Number documentRevision,
        String obsoleteRecordFlag,
        String ucfOwnerVch1,
        String ucfOwnerVch2,
        String ucfOwnerVch3,
        String ucfOwnerVch4,
        String ucfOwnerVch5,
        String ucfOwnerVch6,
        String ucfOwnerVch7,
        String ucfOwnerVch8,
        String ucfOwnerVch9,
        String ucfOwnerVch10,
        String ucfOwnerVch11,
        String ucfOwnerVch12,
        String ucfOwnerVch13,
        String ucfOwnerVch14,
        String ucfOwnerVch15,
        Number ucfOwnerNumber1,
        Number ucfOwnerNumber2,
        Number ucfOwnerNumber3,
        Number ucfOwnerNumber4,
        Number ucfOwnerNumber5,
        Date ucfOwnerDate1,
        Date ucfOwnerDate2,
        Date ucfOwnerDate3,
        Date ucfOwnerDate4,
        Date ucfOwnerDate5,
        String ucfOwnerFlag1,
        String ucfOwnerFlag2,
        String ucfOwnerFlag3,
        String ucfOwnerFlag4,
        String ucfOwnerFlag5,
        String ucfOwnerVch2551,
        String ucfOwnerVch2552,
        String ucfOwnerVch2553,
        String ucfOwnerVch40001,
        String ucfOwnerVch40002
    )
    {
        // The validation mirrors insertMandate: privilege, mandatory number and type, no leading
        // "$", and a revision above zero. For example, a revision of 0.5 truncates to 0 through
        // intValue and is rejected.
        String userName = ContextUtil.getUsername();
        validator.checkUserPrivilege("MANDATE_CREATE");
        validator.checkMandatoryField("Requirement Group No", mandateNumber);
        validator.checkMandatoryField("Requirement Group Type", mandateType);

        // Reject Mandate Numbers that start with $
        if (mandateNumber.startsWith("$"))
            message.raiseError("MFI_72D1E9DFAE1D4A82E04400144FA7B7D2");

        // Validate the document revision is greater than 0, if provided
        if (documentRevision != null && documentRevision.intValue() <= 0)
            message.raiseError("MFI_E942E7E65C534DA1B7327850FAF66B1C");

        // Reject a mandate number already used by another mandate
        boolean mandateNumberExists = mandateDao.selectMandateNumberExists(mandateNumber, mandateId);
        // The duplicate check passes this mandate's id, so keeping the number unchanged does not
        // trip it.
        if (mandateNumberExists)
        {
            message.raiseError("MFI_159243F55F2144E1AD1208E326F838F4");
        }
        
        // Read the current obsolete flag before updating
        Map row = mandateDao.selectMandateInformation(mandateId);
        // The flag must be read before the update below. Reading it afterwards would return the
        // new value, and the change from "N" to "Y" could no longer be detected.
        String existingObsRecordFlag = (String) row.get("OBSOLETE_RECORD_FLAG");

        // The DAO takes the number, type, description, user and flag first, then the document
        // fields and the user-defined fields, and the mandate id last as the key.
        mandateDao.updateMandate(
            mandateNumber,
            mandateType,
            mandateDescription,
            userName,
            obsoleteRecordFlag,
            documentRefNumber,
            documentRevision,
            ucfOwnerVch1,
            ucfOwnerVch2,
            ucfOwnerVch3,
            ucfOwnerVch4,
            ucfOwnerVch5,
            ucfOwnerVch6,
            ucfOwnerVch7,
            ucfOwnerVch8,
            ucfOwnerVch9,
            ucfOwnerVch10,
            ucfOwnerVch11,
            ucfOwnerVch12,
            ucfOwnerVch13,
            ucfOwnerVch14,
            ucfOwnerVch15,
            ucfOwnerNumber1,
            ucfOwnerNumber2,
            ucfOwnerNumber3,
            ucfOwnerNumber4,
            ucfOwnerNumber5,
            ucfOwnerDate1,
            ucfOwnerDate2,
            ucfOwnerDate3,
            ucfOwnerDate4,
            ucfOwnerDate5,
            ucfOwnerFlag1,
            ucfOwnerFlag2,
            ucfOwnerFlag3,
            ucfOwnerFlag4,
            ucfOwnerFlag5,
            ucfOwnerVch2551,
            ucfOwnerVch2552,
            ucfOwnerVch2553,
            ucfOwnerVch40001,
            ucfOwnerVch40002,
            mandateId
        );

        // The cascade runs only when the flag goes from "N" to "Y". Setting it back to "N", or
        // leaving it at "Y", leaves the item and supplier links unchanged. A stored null flag also
        // skips the cascade.
        if (StringUtils.equals(obsoleteRecordFlag, "Y") && StringUtils.equals(existingObsRecordFlag, "N"))
        {
            // When the mandate becomes obsolete, make its item and supplier mandates obsolete too
            mandateDao.updateItemMandates(obsoleteRecordFlag, userName, null, mandateId);
            // The two DAO calls order their keys differently. The item update takes (itemId,
            // mandateId) and the supplier update takes (mandateId, supplierId). Passing null for
            // the item or supplier id applies the flag to every link of this mandate.
            mandateDao.updateSupplierMandates(obsoleteRecordFlag, userName, mandateId, null);
        }

    }

    public void deleteMandate(String mandateId)
    {
        validator.checkUserPrivilege("MANDATE_CREATE");
        //Fetch mandate information
        Map row = mandateDao.selectMandateInformation(mandateId);
        // The number comes from the stored row, so the "$" rule below also protects mandates that
        // already exist.
        String mandateNumber = (String)row.get("MANDATE_NO");
        // Reject Mandate Numbers that start with $
        if (mandateNumber.startsWith("$"))
            message.raiseError("MFI_72D1E9DFAE1D4A82E04400144FA7B7D2");

        // Even an unreferenced mandate still owns its "N/A" item-owner row, which must be removed
        // before the mandate itself can be deleted.
        boolean isMandateReferenced = mandateDao.isMandateReferenced(mandateId);
        if (! isMandateReferenced)
        {
            try
            {
                // Deleting the "N/A" row fails if rows such as attachments still depend on it.
                // That failure is treated as a reference, so the mandate is made obsolete instead.
                itemOwnerDao.deleteItemOwner("N/A", mandateId);
            }
            catch (DataIntegrityViolationException e)
            {
                isMandateReferenced = true;
            }

        }

        // When a reference is found, the mandate row is kept and its flag set to "Y" through the
        // three-argument updateMandate overload. In that case the "N/A" row is also left in place.
        if (isMandateReferenced)
        {
            //updating obsolete record flag to YES
            mandateDao.updateMandate("Y", ContextUtil.getUsername(), mandateId);
            message.showMessage("MFI_53688");
        }
        else
        {
            // This runs only after the "N/A" row has been removed, so the mandate row is the last
            // one deleted.
            mandateDao.deleteMandate(mandateId);
        }
    }

    public void insertItemMandate(String mandateId, String itemId)
    {
        validator.checkUserPrivilege("MANDATE_CREATE");
        validator.checkMandatoryField("Requirement Group No", mandateId);
        // The label "Part" is passed into the obsolete-mandate error so that the message names the
        // kind of link being changed.
        checkForObsoleteMandate(mandateId, "Part");

        // The DAO takes the item id before the mandate id here, while the insert further down
        // takes the same order.
        boolean itemMandateExist = mandateDao.selectItemMandatesExist(itemId, mandateId);
        if (itemMandateExist)
            message.raiseError("MFI_92153495CDA84EF08723EAF26FBE475E");

        mandateDao.insertItemMandates(itemId, mandateId, ContextUtil.getUsername());
    }

    public void updateItemMandate(String mandateId, String itemId, String obsoleteRecordFlag)
    {
        validator.checkUserPrivilege("MANDATE_CREATE");
        checkForObsoleteMandate(mandateId, "Part");
        // The obsolete check comes first, so links of an obsolete mandate cannot be changed,
        // including setting a link's own flag back to "N".
        mandateDao.updateItemMandates(obsoleteRecordFlag, ContextUtil.getUsername(), itemId, mandateId);
    }

    public void deleteItemMandate(String mandateId, String itemId)
    {
        validator.checkUserPrivilege("MANDATE_CREATE");
        checkForObsoleteMandate(mandateId, "Part");

        try
        {
            // If the link is still referenced, the delete fails and the catch block marks the link
            // obsolete instead.
            mandateDao.deleteItemMandates(itemId, mandateId);
        }
        catch (DataIntegrityViolationException exception)
        {
            mandateDao.updateItemMandates("Y", ContextUtil.getUsername(), itemId, mandateId);
            message.showMessage("MFI_53688");
        }
    }

    public void insertSupplierMandate(String mandateId, String supplierCode)
    {
        validator.checkUserPrivilege("MANDATE_CREATE");
        checkForObsoleteMandate(mandateId, "Supplier");
        // The supplier is given by its code and resolved to an id through itemOwnerDao. The
        // supplier DAO calls take the mandate id before the supplier id.
        String supplierId = itemOwnerDao.selectLocationId(supplierCode);
        boolean supplierMandateExists = mandateDao.selectSupplierMandatesExist(mandateId, supplierId);
        if (supplierMandateExists)
            message.raiseError("MFI_E899E5B570C64A1C96027D88189BFB94");

        mandateDao.insertSupplierMandates(mandateId, supplierId, ContextUtil.getUsername());

    }

    public void updateSupplierMandate(String mandateId, String supplierCode, String obsoleteRecordFlag)
    {
        validator.checkUserPrivilege("MANDATE_CREATE");
        checkForObsoleteMandate(mandateId, "Supplier");
        // The supplier code is resolved to an id in the same way as on insert, then the link's
        // flag is set for the current user.
        String supplierId = itemOwnerDao.selectLocationId(supplierCode);
        mandateDao.updateSupplierMandates(obsoleteRecordFlag, ContextUtil.getUsername(), mandateId, supplierId);
    }

    public void deleteSupplierMandate(String mandateId, String supplierCode)
    {
        // The user name is read before the privilege check so that the obsolete fallback in the
        // catch block can stamp it.
        String userName = ContextUtil.getUsername();
        validator.checkUserPrivilege("MANDATE_CREATE");
        checkForObsoleteMandate(mandateId, "Supplier");
        String supplierId = itemOwnerDao.selectLocationId(supplierCode);

        try
        {
            mandateDao.deleteSupplierMandates(mandateId, supplierId);
        }
        catch (DataIntegrityViolationException exception)
        {
            // When the database refuses the delete, the link is kept and its flag set to "Y",
            // mirroring deleteItemMandate.
            mandateDao.updateSupplierMandates("Y", userName, mandateId, supplierId);
            message.showMessage("MFI_53688");
        }
    }

    public void assignMandateAttachment(String mandateId, String objectId, String notes)
    {
        validator.checkUserPrivilege("MANDATE_CREATE");
        checkForObsoleteMandate(mandateId, "Attachment");

        // Mandate attachments are stored against the mandate's "N/A" item-owner row created in
        // insertMandate, not against a real item.
        String itemId = "N/A";
        // Assigning the same object to the same mandate twice is reported as an error rather than
        // left to the database.
        boolean attachmentExists = itemOwnerDao.selectItemOwnerAttachmentExists(itemId, mandateId, objectId);
        if (attachmentExists)
            message.raiseError("MFI_EE56E9682489462FA735424328ED97CB");

        itemOwnerDao.insertItemOwnerAttachment(itemId, mandateId, objectId, ContextUtil.getUsername(), notes);
    }

    public void createMandateAttachment(String objectId, String newObjectId, String generatingSystem, String storeInDatabase, String objectTag, String mandateId)
    {
        // Forwards with null classification and release package. That overload then adds a null
        // workflow, so all three overloads end in the full method.
        createMandateAttachment(objectId, newObjectId, generatingSystem, storeInDatabase, objectTag, mandateId, null, null);
    }

    public void createMandateAttachment(String objectId, String newObjectId, String generatingSystem, String storeInDatabase, String objectTag, String mandateId, String classification,
        String releasePackage)
    {
        createMandateAttachment(objectId, newObjectId, generatingSystem, storeInDatabase, objectTag, mandateId, classification, releasePackage, null);
    }

    /**
     * Creates a file attachment and assigns it to the mandate.
     */
    public void createMandateAttachment(String objectId, String newObjectId, String generatingSystem, String storeInDatabase, String objectTag, String mandateId, String classification,
        String releasePackage, String workFlow)
    {
        // The privilege and obsolete checks run before the file master is created, so a refused
        // call stores nothing. The file master is inserted with fixed values of "N", "Y" and
        // "Supplier Part" alongside the caller's values. Only objectId, not newObjectId, is linked
        // to the mandate. A constraint violation on that link, such as the link already existing,
        // is ignored.
        validator.checkUserPrivilege("MANDATE_CREATE");
        checkForObsoleteMandate(mandateId, "Attachment");
        file.insertFileMaster(objectId, newObjectId, generatingSystem, "N", storeInDatabase, "Y", objectTag, classification, releasePackage, null, null, null,
            null, null, null, workFlow, "Supplier Part");
        try
        {
            itemOwnerDao.insertItemOwnerAttachment("N/A", mandateId, objectId, ContextUtil.getUsername(), null);
        }
        catch (DataIntegrityViolationException e)
        {
            // Ignore duplicate primary key
        }

    }

    public void deleteMandateAttachment(String mandateId, String objectId)
    {
        String itemId = "N/A";
        validator.checkUserPrivilege("MANDATE_CREATE");
        checkForObsoleteMandate(mandateId, "Attachment");
        // Only the link between the "N/A" owner row and the object is removed here. This method
        // makes no call to the file service.
        itemOwnerDao.deleteItemOwnerAttachment(itemId, mandateId, objectId);
    }

    public void checkForObsoleteMandate(String mandateId, String object)
    {
        // Reads the mandate row and compares its flag exactly with "Y". A lowercase value or a
        // null flag passes the check. The object argument is passed to the error message so it can
        // name the action being refused.
        Map row = mandateDao.selectMandateInformation(mandateId);
        String obsoleteRecordFlag = (String) row.get("OBSOLETE_RECORD_FLAG");

        if (StringUtils.equals(obsoleteRecordFlag, "Y"))
            message.raiseError("MFI_C429F6A16F574B319CD0743728B408B7", object);
    }

    public void copyItemMandates(String sourceItemId, String destinationItemId)
    {
        // This method makes neither the privilege check nor the obsolete check that the other
        // mutators make. The DAO receives the destination item first and the source item last.
        mandateDao.copyItemMandates(destinationItemId, ContextUtil.getUsername(), sourceItemId);
    }

    /**
     * Setter injection: each collaborator is supplied from outside through these setters, and no
     * method checks for a null collaborator before using it.
     */
    public void setMessage(IMessage message)
    {
        this.message = message;
    }

    public void setValidator(IValidator validator)
    {
        this.validator = validator;
    }

    public void setMandateDao(IMandateDao mandateDao)
    {
        this.mandateDao = mandateDao;
    }

    public void setItemOwnerDao(IItemOwnerDao itemOwnerDao)
    {
        this.itemOwnerDao = itemOwnerDao;
    }

    public void setFile(IFile file)
    {
        this.file = file;
    }

    public void setInspectionItemDao(IInspectionItemDao inspectionItemDao)
    {
        this.inspectionItemDao = inspectionItemDao;
    }

    public void setSecurityGroupDao(ISecurityGroupDao securityGroupDao)
    {
        this.securityGroupDao = securityGroupDao;
    }
}
