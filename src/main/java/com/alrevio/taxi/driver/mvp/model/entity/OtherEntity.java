/*
 * Collects small public-field holders that the driver app passes around: push payload shapes,
 * location and payment values, upload progress, coordinates, device details and bank card picker
 * options. Almost all are plain fields with no behaviour. The few constructors copy values out of
 * an Android Intent, an AMap LatLng or a payment response. WechatPayInfo is the one conversion
 * point: it turns either of two payment response shapes into the same camel-cased field set. The
 * bank card option types return their display text from toString, so rendering one of them through
 * toString shows that text.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

public class OtherEntity {
    public static class AliPushExtraMap {
        public String category;
        public String data;//订单data
    }
    public static class AliPushRideState {
        public long rideId;
        public EnumEntity.RideState state;
    }

    public static class AliPushRideCancel {
        public String callId;
        public long rideId;
    }

    public static class AliPushPayreset {
        public String mobile;
        public String number;
        public float price;
        public String through;
    }

    public static class AliPushPayment {
        public String mobile;//乘客手机号
        public String number;
        public float price;
        public String through;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing OtherEntity instance;
     * the same holds for LevelRightInfo, CodeStr and PaymentResponseEntity.
     */
    public class ReplacePassenger implements Serializable {
        public String name;
        public String mobileNumber;
        public boolean useSubstituteInfo;
    }

    public class LevelRightInfo {
        public String name;
        public String text;
    }

    public class CodeStr {
        public String codeStr;
    }

    public static class SchemeIntent {

        public boolean isFinishToMain;
        public String url;

        /**
         * Reads two extras from the launching Intent: finishToMain falls back to false when the
         * extra is absent, while url is left null in that case. A null intent throws
         * NullPointerException.
         */
        public SchemeIntent(Intent intent) {
            this.isFinishToMain = intent.getBooleanExtra("finishToMain", false);
            this.url = intent.getStringExtra("url");
        }
    }

    //定位数据返回Bean
    public static class H5Location {
        public double lng;
        public double lat;
    }

    public static class LocateForH5Entity {
        public String adcode;//区域号
        public String city;//城市名
        public H5Location location;
    }

    public static class GoodsShareEntity {
        public String imageUrl;
        public String name;
        public String path;
        public String text;
    }
    public static class WeChatPayForH5Entity {
        public String appid;
        public String noncestr;
        public String partnerid;
        public String prepayid;
        public String resign;
        public String timestamp;
    }

    public class PaymentResponseEntity {
        public String appid;
        public String noncestr;
        public String partnerid;
        public String prepayid;
        public String resign;
        public String timestamp;
    }
    /**
     * Merges the two payment response shapes into one set of fields, with resign as the source of
     * sign; packageValue is never taken from either response and keeps its fixed initial value.
     */
    public static class WechatPayInfo {
        public String appId;
        public String partnerId;
        public String prepayId;
        public String nonceStr;
        public String timeStamp;
        public String packageValue = "Sign=WXPay";
        public String sign;

        /**
         * Copies field by field, and the WeChatPayForH5Entity constructor below applies the
         * identical mapping, so a change to one mapping should be mirrored in the other. A null
         * data throws NullPointerException.
         */
        public WechatPayInfo(PaymentResponseEntity data) {
            this.appId = data.appid;
            this.partnerId = data.partnerid;
            this.prepayId = data.prepayid;
            this.nonceStr = data.noncestr;
            this.timeStamp = data.timestamp;
            this.sign = data.resign;
        }
        public WechatPayInfo(WeChatPayForH5Entity data) {
            this.appId = data.appid;
            this.partnerId = data.partnerid;
            this.prepayId = data.prepayid;
            this.nonceStr = data.noncestr;
            this.timeStamp = data.timestamp;
            this.sign = data.resign;
        }

    }

    public static class PayForH5Entity {
        public boolean origin;
        public EnumEntity.PayThrough payThrough;
        public String orderNumber;
        public Object order;
    }

    public static class QiNiuUploadProgress {
        public String key;
        public double percent;

        public QiNiuUploadProgress(String key, double percent) {
            this.key = key;
            this.percent = percent;
        }
    }

    public static class LocalImage {
        public Uri uri;
        public LocalImage(Uri uri) {
            this.uri = uri;
        }
    }
    /**
     * Constructor arguments go longitude first, then latitude, the reverse of LatLng; for example
     * new Point(113.9, 22.5) stores longitude 113.9 and latitude 22.5.
     */
    public static class Point {
        public double longitude;
        public double latitude;

        public Point(double longitude, double latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }

        public Point(LatLng latLng) {
            this.longitude = latLng.longitude;
            this.latitude = latLng.latitude;
        }

        /**
         * Leaves both coordinates at 0.0 until they are assigned.
         */
        public Point() {}
    }

    /**
     * Sent as the device field of RequestEntity.HttpHeader.
     */
    public static class DeviceInfo {
        public String d;
        public String id;
        public String s;
        public String t;
        public String v;
    }

    public static class BankCardOpenArea{
        public String name;//省，市的名称
        public long regionId;//将regionId赋值给openArea

        /**
         * Returns name unchanged, so displaying an instance shows its name while regionId stays on
         * the selected object.
         */
        @NonNull
        @Override
        public String toString() {
            return name;
        }
    }

    public static class BankCardOpenBank{
        public String name;//开户银行
        public long id;//开户银行的id，将id赋值给openBank

        @NonNull
        @Override
        public String toString() {
            return name;
        }
    }

    public static class BankCardOpenBankBranch {
        public long id;//开户支行的id,将id赋值给openBranchBank
        public String branchFullName;//开户支行详细信息

        public BankCardOpenBankBranch(long id, String branchFullName) {
            this.id = id;
            this.branchFullName = branchFullName;
        }

        /**
         * A single shared placeholder with id 0 whose toString yields the prompt text; its fields
         * are public and the instance is static, so changing them alters it for every user.
         */
        public static final BankCardOpenBankBranch EMPTY = new BankCardOpenBankBranch(0, "请选择支行");

        @NonNull
        @Override
        public String toString() {
            return branchFullName;
        }
    }

}
