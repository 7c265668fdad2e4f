/*
 * Groups wrapper types that each hold one or a few payload fields, whose names act as the keys the
 * payload sits under; AutoOnlinePresenter reads BaseResponse<SBOuter.RideSBOuter> and
 * BaseResponse<SBOuter.SimpleRideSBOuter> this way. All are non-static inner classes, so creating
 * one directly needs an enclosing SBOuter instance. None of them implement Serializable, although
 * some hold Serializable types.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

import java.util.List;

public class SBOuter {
    /**
     * Nests RoleSBOuter, which splits by customer and driver, each a LevelSBOuter with four level
     * entries.
     */
    public class JsonSBOuter {
        public RoleSBOuter json;
    }

    public class RoleSBOuter {
        public LevelSBOuter customer;
        public LevelSBOuter driver;
    }

    public class LevelSBOuter {
        public OtherEntity.LevelRightInfo level0;
        public OtherEntity.LevelRightInfo level1;
        public OtherEntity.LevelRightInfo level2;
        public OtherEntity.LevelRightInfo level3;
    }

    public class ShareSBOuter {
        public Share webPageConfig;
    }


    public class CarouselAdSBOuter {
        public List<ResponseEntity.AdResponseEntity> advertiseList;
    }

    public class AppointRideSBOuter {
        public AppointRide appointment;
    }

    public class AppointRideSBOuterSBOuter {
        public AppointRideSBOuter ride; //预约订单
    }

    public class RideListSBOuter {
        public ResponseEntity.RideListResponseEntityV2 page;
    }

    public class RideListRebuild {
        public List<ResponseEntity.RideListItem> rideList;
    }

    public class CancelRuleSBOuter {
        public Cancel rule;
    }

    public class RebateRuleSBOuter {  //返择单返现规则
        public List<ResponseEntity.RebateRule> rules;
    }

    /**
     * getCurrentRides checks realtime first and looks at appointment only when realtime does not
     * qualify for a call.
     */
    public class RideSBOuter {
        public Ride realtime;
        public Ride appointment;
    }

    public class ShowRideRideSBOuter {
        public Ride ride;
    }


    //简单计价的


    public class SimpleRideSBOuter {
        /**
         * getCurrentShortcutRides checks simple, my_nanjing_simple, old_simple and phone in that
         * order; appoint_phone is not examined there.
         */
        public Ride phone;           //云调度手机自选号
        public Ride appoint_phone;   //云调度手机自选号预约
        public Ride simple;          //云调度普通计价单
        public Ride my_nanjing_simple; //我的南京简洁呼单
        public Ride old_simple; //旧的简易计价
    }

    public class DriverRecommendCountSBOuter {
        public ResponseEntity.DriverRecommendCount driverRecommendation;
    }

    public class DriverRecommendListSBOuter {
        public ResponseEntity.DriverRecommendList page;
    }
}
