/*
 * One wallet flow entry: an id, a category, a reference id, an amount and detail as strings, an
 * income or expense direction, and timestamps. It also carries list-display state: a type marker,
 * a DateItem for day summaries, and flags for expanded, search end, top and bottom. The display
 * fields default to 0 and false.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

public class Flow {
    public long id;
    public EnumEntity.FlowCategory category;
    public long refId;
    public String amount;
    public String detail;
    public EnumEntity.FlowInOut inOut;
    public long createdAt;
    public long driverId;
    public long date;

    public DateItem dateDetail;
    /**
     * A value of 0 is what the entry gets unless a list builder sets another type.
     */
    public int type = 0;
    public boolean expended = false;
    public boolean searchEnded = false;
    public boolean isTop = false;
    public boolean isBottom = false;

    public static class DateItem {
        public String date;
        public String income;
        public String expense;
    }

    /**
     * These two nested classes are not used by any field of Flow, so they have to be built and
     * read separately.
     */
    public static class RideDetail {
       public String originName;
        public String destinationName;
        public String rideTime;

    }
    public static class PromotionDetail{
        public String activeDate;
        public String promotionDate;
    }

}
