package com.landedor.team.extenstions;

/**
 * Unchecked, so it can cross callers without throws clauses; the failure details travel in result.
 */
public class ApiExceptionRSA extends  RuntimeException{
    /**
     * request failed
     */
    private ErrorResultRSA result;

    public ApiExceptionRSA(ErrorResultRSA result) {
        this.result = result;
    }

    public ErrorResultRSA getResult() {
        return result;
    }

    public void setResult(ErrorResultRSA result) {
        this.result = result;
    }
}
