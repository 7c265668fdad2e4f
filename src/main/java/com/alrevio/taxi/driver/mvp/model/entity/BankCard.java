/*
 * Bank card data for a driver: the card number, bank name and holder name, the owning driverId,
 * and an isEnd flag. Branch details sit in a nested BankBranch object.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

public class BankCard {
    public long id;
    public boolean isEnd;
    public long driverId;
    public String cardNumber;
    public String bankName;
    public String name;
    public BankBranch unionBankInfo;

    /**
     * Branch record with city and category ids and names, the unionBankNumber, the full branch
     * name, a number and a long validDate.
     */
    public static class BankBranch {
        public int id;
        public int cityId;
        public int bankCategoryId;
        public String cityName;
        public String unionBankNumber;
        public String bankCategory;
        public String branchFullName;
        public String number;
        public long validDate;
    }
}
