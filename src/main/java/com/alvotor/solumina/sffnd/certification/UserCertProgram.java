package com.alvotor.solumina.sffnd.certification;

/**
 * A certification a user holds within one program, with its own effective and expiration dates.
 * The program's UserProgram keeps these keyed by certification key.
 */
public class UserCertProgram extends UserCertification
{

    /**
     * A fixed serial version keeps stored instances readable while the fields stay compatible.
     */
    private static final long serialVersionUID = -2671018835548250643L;
    /**
     * This is null until set. The certification, user and dates come from the parent classes.
     */
    private String program;

    public UserCertProgram()
    {
        super();
    }

    /**
     * Retrieves the program the certification is held in.
     * @return program.
     */
    public String getProgram()
    {
        return program;
    }

    /**
     * Sets the program the certification is held in.
     * @param program program.
     */
    public void setProgram(String program)
    {
        this.program = program;
    }
}
