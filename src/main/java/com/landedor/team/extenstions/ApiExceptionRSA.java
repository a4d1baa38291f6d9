/*
 * Unchecked exception that carries an ErrorResult, so a failed request's code and message reach
 * whoever catches it.
 */
package com.landedor.team.extenstions;

public class ApiExceptionRSA extends  RuntimeException{
    /**
     * request failed
     */
    private ErrorResult result;

    public ApiExceptionRSA(ErrorResult result) {
        this.result = result;
    }

    public ErrorResult getResult() {
        return result;
    }

    public void setResult(ErrorResult result) {
        this.result = result;
    }
}
