/*
 * Declares one tokenize call that takes a delimiter and Number arrays, returns a String, and may
 * throw SoluminaException.
 */
package com.alvotor.solumina.sffnd.application;

import com.alvotor.common.solumina.exception.SoluminaException;

public interface ITokenize
{

    String     tokenize (
        String      delimiterChar,
        Number      delimiterCodeSeq,
        Number[]    lotSeq,
        Number[]    delimiterSeq
    )
    throws SoluminaException
    ;

}
