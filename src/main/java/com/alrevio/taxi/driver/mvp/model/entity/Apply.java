/*
 * Plain data holder for a driver application. It carries the mobile, serial and plate numbers, the
 * driver's name, a numeric companyId, and the URLs of the uploaded license pages, car picture,
 * avatar and ID card images.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

public class Apply {
    public String mobileNumber;
    public String serialNumber;
    public String plateNumber;
    public String carLicensePage1Url;
    public String carLicensePage2Url;
    public String driverLicensePage1Url;
    public String driverLicensePage2Url;
    public String driverCarPictureUrl;
    public int companyId;
    public String avatarUrl;
    public String name;
    public String idCardFrontUrl;
    public String idCardBackUrl;
}
