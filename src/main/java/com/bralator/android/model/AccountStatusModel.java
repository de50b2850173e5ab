/*
 * Gson target for the account statuses response, holding one status string per entry.
 */
package com.bralator.android.model;

import java.util.List;

public class AccountStatusModel {
    public List<AccountStatus> accountStatus;

    public static class AccountStatus {
        public String status;
    }
}
