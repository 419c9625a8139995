/*
 * Inserts, updates and deletes project records. Each public operation builds a Project from its
 * arguments, runs projectValidator on it, then looks up stored rows through projectDao before it
 * saves or deletes. Conflicts and missing rows are reported through message by key. The three
 * collaborators start as null and are filled by the setters, so all of them must be injected
 * before any operation is called. The short overloads pass null for every extra user-defined
 * field.
 */
package com.alvotor.solumina.sffnd.project;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IProject;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Provides services for project maintenance
 * 
 */
public class ProjectApplication implements IProject {
    /**
     * Used only in deleteProject, to record the message of a foreign-key violation.
     */
    private Log logger = LogFactory.getLog(getClass());

    /**
     * The validator, message handler and DAO stay null until the setters at the end of the class
     * are called.
     */
    private ProjectValidator projectValidator = null;
    IMessage message = null;
    IProjectDao projectDao = null;

    public void insertProject(String projectString, String projectDescription, String ucfProjectVch1, String ucfProjectVch2, String ucfProjectFlag1,
            String ltaSendFlag) {
        // Delegates to the full overload with null for every user-defined field from
        // ucfProjectVch3 onward.
        insertProject(projectString, projectDescription, ucfProjectVch1, ucfProjectVch2, ucfProjectFlag1, ltaSendFlag, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public void insertProject(String projectString, String projectDescription, String ucfProjectVch1, String ucfProjectVch2, String ucfProjectFlag1,
            String ltaSendFlag, String ucfProjectVch3, String ucfProjectVch4, String ucfProjectVch5, String ucfProjectVch6, String ucfProjectVch7, String ucfProjectVch8,
            String ucfProjectVch9, String ucfProjectVch10, String ucfProjectVch11, String ucfProjectVch12, String ucfProjectVch13, String ucfProjectVch14,
            String ucfProjectVch15, Double ucfProjectNum1, Double ucfProjectNum2, Double ucfProjectNum3, Double ucfProjectNum4, Double ucfProjectNum5, Date ucfProjectDate1,
            Date ucfProjectDate2, Date ucfProjectDate3, Date ucfProjectDate4, Date ucfProjectDate5, String ucfProjectFlag2, String ucfProjectFlag3, String ucfProjectFlag4,
            String ucfProjectFlag5, String ucfProjectVch2551, String ucfProjectVch2552, String ucfProjectVch2553, String ucfProjectVch40001, String ucfProjectVch40002) {

        // A new project always starts with obsolete set to false, whatever the caller holds.
        Project project = new Project(projectString, projectDescription, ucfProjectVch1, ucfProjectVch2, ucfProjectFlag1, ltaSendFlag, false, ucfProjectVch3, ucfProjectVch4,
                ucfProjectVch5, ucfProjectVch6, ucfProjectVch7, ucfProjectVch8, ucfProjectVch9, ucfProjectVch10, ucfProjectVch11, ucfProjectVch12, ucfProjectVch13, ucfProjectVch14,
                ucfProjectVch15, ucfProjectNum1, ucfProjectNum2, ucfProjectNum3, ucfProjectNum4, ucfProjectNum5, ucfProjectDate1, ucfProjectDate2, ucfProjectDate3, ucfProjectDate4,
                ucfProjectDate5, ucfProjectFlag2, ucfProjectFlag3, ucfProjectFlag4, ucfProjectFlag5, ucfProjectVch2551, ucfProjectVch2552, ucfProjectVch2553, ucfProjectVch40001,
                ucfProjectVch40002);

        projectValidator.validate(project);

        // The lookup ignores case, so a new key that differs from a stored one only in letter case
        // still counts as a duplicate.
        List list = this.projectDao.selectInsensitive(project.getProject());

        if ((list != null) && (list.size() > 0)) {
            Project preExistingProject = (Project) list.get(0);
            // For example, exactly one match that is obsolete raises MFI_52985, which separates a
            // retired key from a live one. Two matches, or a single active match, fall through to
            // MFI_20380.
            if ((list.size() <= 1) && preExistingProject.isObsolete()) {
                message.raiseError("MFI_52985");
            } else {
                message.raiseError("MFI_20380");
            }
        } else {
            // Upper-casing the literal "INSERTED" leaves it unchanged.
            project.setLastAction(StringUtils.upperCase("INSERTED"));
            project.setUpdateUserId(ContextUtil.getUsername());
            // The DAO's save inserts when the record has no update timestamp and updates when it
            // has one.
            this.projectDao.save(project);
        }
    }

    public void updateProject(String projectString, String projectDescription, String obsoleteRecordFlag, String ucfProjectVch1, String ucfProjectVch2, String ucfProjectFlag1,
            String ltaSendFlag) {
        // Delegates to the full overload with null for every user-defined field from
        // ucfProjectVch3 onward.
        updateProject(projectString, projectDescription, obsoleteRecordFlag, ucfProjectVch1, ucfProjectVch2, ucfProjectFlag1, ltaSendFlag, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public void updateProject(String projectString, String projectDescription, String obsoleteRecordFlag, String ucfProjectVch1, String ucfProjectVch2, String ucfProjectFlag1,
            String ltaSendFlag, String ucfProjectVch3, String ucfProjectVch4, String ucfProjectVch5, String ucfProjectVch6, String ucfProjectVch7, String ucfProjectVch8,
            String ucfProjectVch9, String ucfProjectVch10, String ucfProjectVch11, String ucfProjectVch12, String ucfProjectVch13, String ucfProjectVch14,
            String ucfProjectVch15, Double ucfProjectNum1, Double ucfProjectNum2, Double ucfProjectNum3, Double ucfProjectNum4, Double ucfProjectNum5, Date ucfProjectDate1,
            Date ucfProjectDate2, Date ucfProjectDate3, Date ucfProjectDate4, Date ucfProjectDate5, String ucfProjectFlag2, String ucfProjectFlag3, String ucfProjectFlag4,
            String ucfProjectFlag5, String ucfProjectVch2551, String ucfProjectVch2552, String ucfProjectVch2553, String ucfProjectVch40001, String ucfProjectVch40002) {

        // Only the exact string "Y" marks the project obsolete. "y", "N" and null all give false.
        Project project = new Project(projectString, projectDescription, ucfProjectVch1, ucfProjectVch2, ucfProjectFlag1, ltaSendFlag, "Y".equals(obsoleteRecordFlag), ucfProjectVch3,
                ucfProjectVch4, ucfProjectVch5, ucfProjectVch6, ucfProjectVch7, ucfProjectVch8, ucfProjectVch9, ucfProjectVch10, ucfProjectVch11, ucfProjectVch12, ucfProjectVch13,
                ucfProjectVch14, ucfProjectVch15, ucfProjectNum1, ucfProjectNum2, ucfProjectNum3, ucfProjectNum4, ucfProjectNum5, ucfProjectDate1, ucfProjectDate2, ucfProjectDate3,
                ucfProjectDate4, ucfProjectDate5, ucfProjectFlag2, ucfProjectFlag3, ucfProjectFlag4, ucfProjectFlag5, ucfProjectVch2551, ucfProjectVch2552, ucfProjectVch2553,
                ucfProjectVch40001, ucfProjectVch40002);

        this.projectValidator.validate(project);

        // Unlike insertProject, this lookup matches the key exactly, so a key that differs only in
        // case finds nothing and raises MFI_20381.
        Project projectToUpdate = this.projectDao.select(project.getProject());
        if (projectToUpdate != null) {
            // New values are copied onto the stored record, and that stored record is what gets
            // saved, so the DAO picks update or insert from the stored record's timestamp.
            projectToUpdate.updateWithValuesFrom(project);
            projectToUpdate.setLastAction(StringUtils.upperCase("UPDATED"));
            projectToUpdate.setUpdateUserId(ContextUtil.getUsername());
            this.projectDao.save(projectToUpdate);
        } else {
            this.message.raiseError("MFI_20381");
        }
    }

    /**
     * The description is ignored; deletion goes by the project key alone.
     */
    public void deleteProject(String projectString, String projectDescription) {
        deleteProject(projectString);
    }

    public void deleteProject(String projectString) {
        // Only the key is set, which is enough for the validator's required-project check and for
        // the lookup.
        Project project = new Project(projectString);
        this.projectValidator.validate(project);
        Project preExistingProject = this.projectDao.select(project.getProject());
        if (preExistingProject != null) {
            // The action is set on the record passed to the DAO's delete.
            preExistingProject.setLastAction("DELETED");
            try {
                // A DataIntegrityViolationException here means other rows still point at this
                // project. Instead of removing it, the handler below marks it obsolete.
                this.projectDao.delete(preExistingProject);
            } catch (DataIntegrityViolationException fkConstraint) {
                // Obsolete if the record has other children
                preExistingProject.setObsolete(true);
                // Setting a timestamp makes it non-null, so SqlMapProjectDaoImpl.save takes the
                // update path rather than inserting a second row.
                preExistingProject.setUpdateTimestamp(new Date());
                preExistingProject.setUpdateUserId(ContextUtil.getUsername());
                this.projectDao.save(preExistingProject);

                logger.debug(fkConstraint.getMessage());
                // The obsolete fallback counts as a successful outcome, so it is reported with
                // showMessage rather than raiseError.
                this.message.showMessage("MFI_53688");
            }
        } else {
            this.message.raiseError("MFI_20381");
        }
    }

    /**
     * Setter injection for the collaborators the operations above depend on.
     */
    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setProjectDao(IProjectDao projectDao) {
        this.projectDao = projectDao;
    }

    public void setProjectValidator(ProjectValidator projectValidator) {
        this.projectValidator = projectValidator;
    }
}
