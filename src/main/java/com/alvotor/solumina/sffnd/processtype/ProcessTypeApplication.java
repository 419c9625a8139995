package com.alvotor.solumina.sffnd.processtype;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.exception.ProcessTypeDeletionException;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IProcessType;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * ProcessType application class
 */
public class ProcessTypeApplication implements IProcessType {

  private Log logger = LogFactory.getLog(getClass());
  private ProcessTypeValidator processTypeValidator = null;

  IMessage message = null;
  IProcessTypeDao processTypeDao = null;

  /**
   * Inserts a new process type
   *
   * @param processTypeString
   * @param processDescription
   * @param processDnf
   * @param userConfigurableField1
   * @param userConfigurableField2
   * @param userConfigurableFlag
   *
   */
  @Override
  public void insertProcessType(
      String processTypeString, String processDescription, Double processDnf,
      String userConfigurableField1, Double userConfigurableField2, String userConfigurableFlag) {

    // Delegates to the full overload with every extra user-configurable field null; the three
    // passed fields fill only the first string, number and flag slots.
    insertProcessType(processTypeString, processDescription, processDnf,
        userConfigurableField1, userConfigurableField2, userConfigurableFlag,
        null, null, null, null, null, null, null,
        null, null, null, null, null, null, null,
        null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null);

  }

  /**
   * Inserts a new process type
   *
   * @param processTypeString
   * @param processDescription
   * @param processDnf
   * @param userConfigurableField1
   * @param userConfigurableField2
   * @param userConfigurableFlag
   * @param userConfigurableString2
   * @param userConfigurableString3
   * @param userConfigurableString4
   * @param userConfigurableString5
   * @param userConfigurableString6
   * @param userConfigurableString7
   * @param userConfigurableString8
   * @param userConfigurableString9
   * @param userConfigurableString10
   * @param userConfigurableString11
   * @param userConfigurableString12
   * @param userConfigurableString13
   * @param userConfigurableString14
   * @param userConfigurableString15
   * @param userConfigurableNumber2
   * @param userConfigurableNumber3
   * @param userConfigurableNumber4
   * @param userConfigurableNumber5
   * @param userConfigurableDate1
   * @param userConfigurableDate2
   * @param userConfigurableDate3
   * @param userConfigurableDate4
   * @param userConfigurableDate5
   * @param userConfigurableFlag2
   * @param userConfigurableFlag3
   * @param userConfigurableFlag4
   * @param userConfigurableFlag5
   * @param userConfigurableVch2551
   * @param userConfigurableVch2552
   * @param userConfigurableVch2553
   * @param userConfigurableVch40001
   * @param userConfigurableVch40002
   */
  @Override
  public void insertProcessType(
      String processTypeString, String processDescription, Double processDnf,
      String userConfigurableString1, Double userConfigurableNumber1, String userConfigurableFlag1,
      String userConfigurableString2, String userConfigurableString3, String userConfigurableString4,
      String userConfigurableString5, String userConfigurableString6, String userConfigurableString7,
      String userConfigurableString8, String userConfigurableString9, String userConfigurableString10,
      String userConfigurableString11, String userConfigurableString12, String userConfigurableString13,
      String userConfigurableString14, String userConfigurableString15, Double userConfigurableNumber2,
      Double userConfigurableNumber3, Double userConfigurableNumber4, Double userConfigurableNumber5,
      Date userConfigurableDate1, Date userConfigurableDate2, Date userConfigurableDate3,
      Date userConfigurableDate4, Date userConfigurableDate5, String userConfigurableFlag2,
      String userConfigurableFlag3, String userConfigurableFlag4, String userConfigurableFlag5,
      String userConfigurableVch2551, String userConfigurableVch2552, String userConfigurableVch2553,
      String userConfigurableVch40001, String userConfigurableVch40002) {

    // A new process type always starts non-obsolete, since the obsolete argument is fixed to false
    // here.
    final ProcessType processType = new ProcessType(processTypeString, processDescription, processDnf,
        userConfigurableString1, userConfigurableNumber1, userConfigurableFlag1, false,
        userConfigurableString2, userConfigurableString3, userConfigurableString4,
        userConfigurableString5, userConfigurableString6, userConfigurableString7,
        userConfigurableString8, userConfigurableString9, userConfigurableString10,
        userConfigurableString11, userConfigurableString12, userConfigurableString13,
        userConfigurableString14, userConfigurableString15, userConfigurableNumber2,
        userConfigurableNumber3, userConfigurableNumber4, userConfigurableNumber5,
        userConfigurableDate1, userConfigurableDate2, userConfigurableDate3,
        userConfigurableDate4, userConfigurableDate5, userConfigurableFlag2,
        userConfigurableFlag3, userConfigurableFlag4, userConfigurableFlag5,
        userConfigurableVch2551, userConfigurableVch2552, userConfigurableVch2553,
        userConfigurableVch40001, userConfigurableVch40002);

    // Validation runs before the duplicate lookup, so an empty process type or a negative DNF is
    // rejected before any query is made.
    processTypeValidator.validate(processType);

    // Insert is not accepted if new process type exists
    final List preExistingProcList = this.processTypeDao.selectInsensitive(processType.getProcessType());
    // The lookup ignores case, so a name differing from an existing one only by case still counts
    // as a duplicate.
    if (preExistingProcList != null && preExistingProcList.size() > 0) {
      final ProcessType preExistingProcessType = (ProcessType) preExistingProcList.get(0);
      // A distinct message is raised only when exactly one match exists and it is obsolete; any
      // other duplicate, including several matches, gets the generic duplicate error.
      if (preExistingProcList.size() <= 1 && preExistingProcessType.isObsolete()) {
        this.message.raiseError("MFI_52985");
      } else {
        this.message.raiseError("MFI_20380");
      }
    } else {
      // Insert the process type. Also set the last action and user id.
      processType.setLastAction("INSERTED");
      // The user id is taken from the current security context, so this must run inside an
      // authenticated request.
      processType.setUpdateUserId(ContextUtil.getUsername());
      // The new record has no update timestamp, which is what makes the DAO's save perform an
      // insert rather than an update.
      this.processTypeDao.save(processType);
    }
  }

  /**
   * Updates a process type with changes
   *
   * @param processTypeString
   * @param processDescription
   * @param processDnf
   * @param obsoleteFlag
   * @param userConfigurableField1
   * @param userConfigurableField2
   * @param userConfigurableFlag
   */
  @Override
  public void updateProcessType(String processTypeString, String processDescription, Double processDnf,
      String obsoleteFlag, String userConfigurableField1, Double userConfigurableField2, String userConfigurableFlag) {

    // Delegates to the full overload with the obsolete flag passed through and every extra
    // user-configurable field null.
    updateProcessType(processTypeString, processDescription, processDnf, obsoleteFlag,
        userConfigurableField1, userConfigurableField2, userConfigurableFlag,
        null, null, null, null, null, null, null,
        null, null, null, null, null, null, null,
        null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null);
  }

  /**
   * Updates a process type with changes
   *
   * @param processTypeString
   * @param processDescription
   * @param processDnf
   * @param obsoleteFlag
   * @param userConfigurableField1
   * @param userConfigurableField2
   * @param userConfigurableFlag
   * @param userConfigurableString2
   * @param userConfigurableString3
   * @param userConfigurableString4
   * @param userConfigurableString5
   * @param userConfigurableString6
   * @param userConfigurableString7
   * @param userConfigurableString8
   * @param userConfigurableString9
   * @param userConfigurableString10
   * @param userConfigurableString11
   * @param userConfigurableString12
   * @param userConfigurableString13
   * @param userConfigurableString14
   * @param userConfigurableString15
   * @param userConfigurableNumber2
   * @param userConfigurableNumber3
   * @param userConfigurableNumber4
   * @param userConfigurableNumber5
   * @param userConfigurableDate1
   * @param userConfigurableDate2
   * @param userConfigurableDate3
   * @param userConfigurableDate4
   * @param userConfigurableDate5
   * @param userConfigurableFlag2
   * @param userConfigurableFlag3
   * @param userConfigurableFlag4
   * @param userConfigurableFlag5
   * @param userConfigurableVch2551
   * @param userConfigurableVch2552
   * @param userConfigurableVch2553
   * @param userConfigurableVch40001
   * @param userConfigurableVch40002
   */
  @Override
  public void updateProcessType(String processTypeString, String processDescription, Double processDnf,
      String obsoleteFlag, String userConfigurableField1, Double userConfigurableField2,
      String userConfigurableFlag, String userConfigurableString2, String userConfigurableString3,
      String userConfigurableString4, String userConfigurableString5, String userConfigurableString6,
      String userConfigurableString7, String userConfigurableString8, String userConfigurableString9,
      String userConfigurableString10, String userConfigurableString11, String userConfigurableString12,
      String userConfigurableString13, String userConfigurableString14, String userConfigurableString15,
      Double userConfigurableNumber2, Double userConfigurableNumber3, Double userConfigurableNumber4,
      Double userConfigurableNumber5, Date userConfigurableDate1, Date userConfigurableDate2,
      Date userConfigurableDate3, Date userConfigurableDate4, Date userConfigurableDate5,
      String userConfigurableFlag2, String userConfigurableFlag3, String userConfigurableFlag4,
      String userConfigurableFlag5, String userConfigurableVch2551, String userConfigurableVch2552,
      String userConfigurableVch2553, String userConfigurableVch40001, String userConfigurableVch40002) {

    // Only the exact string "Y" marks the record obsolete; null, "N", lowercase or any other value
    // leaves it active.
    final ProcessType processType = new ProcessType(processTypeString, processDescription, processDnf, userConfigurableField1,
        userConfigurableField2, userConfigurableFlag, "Y".equals(obsoleteFlag),
        userConfigurableString2, userConfigurableString3, userConfigurableString4,
        userConfigurableString5, userConfigurableString6, userConfigurableString7,
        userConfigurableString8, userConfigurableString9, userConfigurableString10,
        userConfigurableString11, userConfigurableString12, userConfigurableString13,
        userConfigurableString14, userConfigurableString15, userConfigurableNumber2,
        userConfigurableNumber3, userConfigurableNumber4, userConfigurableNumber5,
        userConfigurableDate1, userConfigurableDate2, userConfigurableDate3,
        userConfigurableDate4, userConfigurableDate5, userConfigurableFlag2,
        userConfigurableFlag3, userConfigurableFlag4, userConfigurableFlag5,
        userConfigurableVch2551, userConfigurableVch2552, userConfigurableVch2553,
        userConfigurableVch40001, userConfigurableVch40002);
    processTypeValidator.validate(processType);

    // Unlike insert, this lookup is the exact select, so the key must match the stored case to be
    // found.
    final ProcessType processTypeToUpdate = this.processTypeDao.select(processType.getProcessType());
    // Update allowed if already existing process type
    if (processTypeToUpdate != null) {
      // Values are copied onto the loaded record rather than saving the new object, so the stored
      // update timestamp is kept and save issues an update.
      processTypeToUpdate.updateWithValuesFrom(processType);
      processTypeToUpdate.setLastAction("UPDATED");
      processTypeToUpdate.setUpdateUserId(ContextUtil.getUsername());
      this.processTypeDao.save(processTypeToUpdate);
    } else {
      // Updating a process type that does not exist raises the not-found error instead of creating
      // it.
      this.message.raiseError("MFI_20381");
    }
  }

  /**
   * Deletes the passed process type
   *
   * @param processTypeString
   */
  @Override
  public void deleteProcessType(String processTypeString) {
    // Only the key is set here; validation still needs the key to be non-empty.
    final ProcessType processType = new ProcessType(processTypeString);

    processTypeValidator.validate(processType);
    final ProcessType preExistingProcessType = this.processTypeDao.select(processType.getProcessType());
    // Delete allowed if already existing process type
    if (preExistingProcessType != null) {
      // The last action is set before deleting so the value is present on the record passed to the
      // delete statement.
      preExistingProcessType.setLastAction("DELETED");
      try {
        // The DAO checks foreign-key references first and throws DataIntegrityViolationException
        // for them, which the second catch handles.
        this.processTypeDao.delete(preExistingProcessType);
      } catch (ProcessTypeDeletionException ptde) {
        logger.debug(ptde.getMessage());
        // The three checks are independent ifs, so each applicable error type is tested in turn.
        if (ptde.isCauseTypeError()) {
          this.message.raiseError("MFI_20500", (String) ptde.getObjectId());
        }
        if (ptde.isDefectTypeError()) {
          this.message.raiseError("MFI_20501", (String) ptde.getObjectId());
        }
        if (ptde.isSymptomTypeError()) {
          this.message.raiseError("MFI_FDBB063FB4D04C4FB30390C58CD97DB3", (String) ptde.getObjectId());
        }
      } catch (DataIntegrityViolationException fkConstraint) {
        // Still referenced by a foreign key: mark obsolete rather than deleting
        preExistingProcessType.setObsolete(true);
        // The timestamp is set before saving so save takes the update path instead of inserting a
        // duplicate row.
        preExistingProcessType.setUpdateTimestamp(new Date());
        preExistingProcessType.setUpdateUserId(ContextUtil.getUsername());
        this.processTypeDao.save(preExistingProcessType);
        logger.debug(fkConstraint.getMessage());
        // This is shown as a message rather than raised as an error, so the soft delete to
        // obsolete is reported without failing the call.
        this.message.showMessage("MFI_53688");
      }
    } else {
      // Deleting a process type that does not exist raises the same not-found error as update.
      this.message.raiseError("MFI_20381");
    }
  }

  /*
   * Spring dependency injection methods below.
   */
  public void setMessage(IMessage message) {
    // Injected by Spring; every public method fails with a NullPointerException if this is never
    // set.
    this.message = message;
  }

  public void setProcessTypeDao(IProcessTypeDao processTypeDao) {
    this.processTypeDao = processTypeDao;
  }

  public void setProcessTypeValidator(ProcessTypeValidator processTypeValidator) {
    this.processTypeValidator = processTypeValidator;
  }

}
