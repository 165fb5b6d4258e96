package com.syrerio.tbsm.common;

/**
 * This exception can be thrown by an invocable method
 * to express results to be sent back.
 */
public class TMMethodResultsException extends TMException {

    /**
     * flag indicates that old results have to be invalidated.
     */
    private boolean invalidateOldResults_ = false;

    public TMMethodResultsException(String label) {
        // Every constructor delegates to TMException. The invalidate flag starts false and is only
        // changed by setInvalidateOldResults.
        super(label);
    }

    public TMMethodResultsException(String label, String[] messageArgs) {
        super(label, messageArgs);
    }

    public TMMethodResultsException(String label, String messageArg) {
        super(label, messageArg);
    }


    public TMMethodResultsException(Throwable aException, String label) {
        super(aException, label);
    }


    public TMMethodResultsException(Throwable aException,
                                    String label,
                                    String[] messageArgs) {
        super(aException, label, messageArgs);
    }

    public TMMethodResultsException(Throwable aException,
                                    String label,
                                    String messageArg) {
        super(aException, label, messageArg);
    }


// invalidate getter setter

    /**
     * gets invalidateOldResults_
     */
    public boolean isInvalidateOldResults() {
        // False unless the thrower asked, through the setter, for previously sent results to be
        // discarded.
        return invalidateOldResults_;
    }


    /**
     * sets invalidateOldResults_
     */
    public void setInvalidateOldResults(boolean invalidateOldResults_) {
        // Set before throwing so the receiver of the exception sees the choice.
        this.invalidateOldResults_ = invalidateOldResults_;
    }
}
