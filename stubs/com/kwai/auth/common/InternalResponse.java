package com.kwai.auth.common;

/**
 * Stand-in for the Kuaishou SDK's login answer (see stubs/ in the README).
 */
public class InternalResponse {
    private final String code;

    public InternalResponse(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
