/*
 * Plain holder for a shareable page: banner, title, introduction, link fields and a category;
 * SBOuter.ShareSBOuter wraps it.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

public class Share {
    public String bannerUrl;
    public String title;
    public String introduction;
    public String url;
    public Long id;
    public String avatarurl;

    public EnumEntity.ShareCategory category;


    // 云调度用webPageValue 当做链接
    public String webPageValue;
}
