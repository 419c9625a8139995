package com.alvotor.solumina.systemadmin.program;

import com.alvotor.solumina.exception.ValidationException;

/**
 * Persistence entry point for programs used by lower-level components.
 */
public interface ProgramApplication {

    /**
     * Saves the new Program into the database.
     * @param program
     */
    public void insertProgram(Program program);

    /**
     * Updates an exiting program in the database.
     * @param program
     */
    public void updateProgram(Program program);

    /**
     * Retrieves a program from the database.
     * @param program
     * @return program
     */
    public Program getProgram(String program);

    /**
     * Performs null and existence checks on the program.
     * @param program
     * @return Program
     */
    public Program checkExistence(Program program) throws ValidationException;

    /**
     * Performs null and existence checks on the program and inserts if is not in the db.
     * @param program
     * @return Program
     * @throws ValidationException
     */
    public Program checkExistanceAndCreateProgram(Program program) throws ValidationException;

}
