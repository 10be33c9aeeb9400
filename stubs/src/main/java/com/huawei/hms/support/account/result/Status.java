// Stand-in for Huawei HMS Account: a sign-in's status.
package com.huawei.hms.support.account.result;

public class Status {
    private final int statusCode;

    Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
