package com.bralator.android.model;

/**
 * Account detail. Field names map to the snake_case JSON through Gson's naming policy.
 */
public class AccountShowModel {
    public Account account;
    public AccountMisc accountMisc;

    public static class Account {
        public String lastSucceededAt;
    }

    public static class AccountMisc {
        public Rank rank;
    }

    public static class Rank {
        public String title;
        public String rank;
        public int freeAtmFee;
        public int restFreeAtmFee;
        public int freeTransferFee;
        public int restFreeTransferFee;
    }
}
