/*
 * Central table of event codes and key names. The int constants are codes: the permission and
 * error listeners put them in an android.os.Message's what field and post that message on the
 * EventBus. The String constants are key names grouped by prefix. Every int value is different
 * from every other (12, 100–105, 111–113, 201–204, the 1000s, 1200s, 2000s, 3000s and 4000s), so a
 * message can be identified by its what value alone. Interface fields are implicitly public static
 * final, and compile-time constants are inlined into the classes that read them, so a changed
 * value only takes effect once those classes are recompiled.
 */
package com.alrevio.taxi.driver.app;

public interface EventBusTags {

    /**
     * The MQTT_ codes fall into the ranges 1000–1015, 1020–1023, 1031–1032 and 1110–1113. They are
     * listed by theme rather than by value, so a new code must be checked against every range, not
     * just the last line.
     */
    int MQTT_CONNECT_STATE                      =1000;
    int MQTT_NEW_CALL                           =1001;
    int MQTT_RIDE_CANCEL                        =1002;
    int MQTT_RIDE_STATE                         =1003;
    int MQTT_RIDE_PAYMENT                       =1004;
    int MQTT_MESSAGE_NEW                        =1005;
    int MQTT_RIDE_STREET_PAYMENT                =1006;
    int MQTT_NEW_APPOINT                        =1007;
    int MQTT_APPOINT_STATE                      =1008;
    int MQTT_APPOINT_MESSAGE                    =1009;
    int MQTT_REALTIME_CALL_STATE                =1010;
    int MQTT_SHORTCUT_CALL_STATE                =1011;
    int MQTT_SHORTCUT_STATE                     =1012;
    int MQTT_NEW_SUB                            =1013;
    int MQTT_SUB_CALL_STATE                     =1014;
    int MQTT_SUB_RIDE_STATE                     =1015;
    int MQTT_AUTO_DEVICE_STATE                  =1031;
    int MQTT_AUTO_RIDE_PUSH                     =1032;
    int MQTT_NOTIFY_MESSAGE_ALL                 =1020;
    int MQTT_NOTIFY_MESSAGE_REGION              =1021;
    int MQTT_NOTIFY_MESSAGE_COMPANY             =1022;
    int MQTT_NOTIFY_MESSAGE_DRIVER              =1023;
    int MQTT_SOPHIX                             =1110;
    int MQTT_REMOTE_LOGIN                       =1111;
    int MQTT_REGION_TOPIC                       =1112;
    int MQTT_DRIVER_STATE                       =1113;

    /**
     * Several PUSH_ codes are the MQTT_ code of the same name plus 200. For example, MQTT_NEW_CALL
     * 1001 becomes PUSH_NEW_CALL 1201, and MQTT_REMOTE_LOGIN 1111 becomes PUSH_REMOTE_LOGIN 1211.
     * PUSH_RIDE_PAYRESET 1205 has no such MQTT partner, because 1005 is MQTT_MESSAGE_NEW.
     */
    int PUSH_CONNECT_STATE                      =1200;
    int PUSH_NEW_CALL                           =1201;
    int PUSH_RIDE_CANCEL                        =1202;
    int PUSH_RIDE_STATE                         =1203;
    int PUSH_RIDE_PAYMENT                       =1204;
    int PUSH_RIDE_PAYRESET                      =1205;
    int PUSH_RIDE_STREET_PAYMENT                =1206;
    int PUSH_NEW_APPOINT                        =1207;
    int PUSH_SOPHIX                             =1210;
    int PUSH_REMOTE_LOGIN                       =1211;
    int PUSH_CALL_STATE                         =1212;

    /**
     * GlobalRequestPermissionImpl posts these two codes with the denied permission list as the
     * message obj.
     */
    int REQUEST_PERMISSION_FAILURE              =3000;
    int REQUEST_PERMISSION_FAILURE_WITH_NEVER_ASK =3001;

    int AD_ENTITY                               =3002;
    int AD_GET                                  =3003;

    /**
     * ResponseErrorListenerImpl sets all of these except END_OF_FILE_ERROR as message.what.
     * SOCKET_TIME_OUT (4003) is declared before CONNECT_ERROR (4002); only the values matter, not
     * the order.
     */
    int UNKNOWN_ERROR                           =4000;
    int NO_CONNECT                              =4001;
    int SOCKET_TIME_OUT                         =4003;
    int CONNECT_ERROR                           =4002;
    int HTTP_ERROR_CODE                         =4004;
    int PARSE_DATA_ERROR                        =4005;
    int END_OF_FILE_ERROR                       =4006;

    /**
     * These small values, 100–105, sit well below the other ranges, so there is no overlap with
     * the 1000+ codes.
     */
    int APP_EXIT                                = 100;
    int APK_DOWNLOAD                            = 101;
    int APK_INSTALL                             = 102;
    int APK_DELETE                              = 103;
    int APP_UPDATE                              = 104;
    int APP_REVERSION                           = 105;


    int IMG_URI_IN_MOBILE                       =3101;

    int REGISTER_STEP_ONE                       =3901;
    int REGISTER_STEP_TWO                       =3902;
    int REGISTER_STEP_THREE                     =3903;
    int REGISTER_ASK_FOR_CITY                   =3931;
    int REGISTER_ASK_FOR_COMPANY                =3932;


    /**
     * The HTTP request/response codes skip 2002 and run 2000, 2001, 2003, 2004.
     */
    int HTTP_REQUEST_SUCCESS                    =2000;
    int HTTP_REQUEST_FAILURE                    =2001;
    int HTTP_RESPONSE_SUCCESS                   =2003;
    int HTTP_RESPONSE_FAILURE                   =2004;



    int QINIU_UPLOAD_PREPARE                    =2100;
    int QINIU_UPLOAD_SUCCESS                    =2101;
    int QINIU_UPLOAD_FAILURE                    =2102;
    int QINIU_UPLOAD_PROGRESS                    =2103;

    /**
     * The message-or-news type codes run 3021–3026. MESSAGE_OR_NEWS_READ, declared further down,
     * takes 3020 just below them, so any new type has to start at 3027.
     */
    int MESSAGE_OR_NEWS_TYPE_SYSTEM = 3021;
    int MESSAGE_OR_NEWS_TYPE_REWARD = 3022;
    int MESSAGE_OR_NEWS_TYPE_APPOINT = 3023;
    int MESSAGE_OR_NEWS_TYPE_REBATE = 3024;
    int MESSAGE_OR_NEWS_TYPE_H5_LINK = 3025;
    int MESSAGE_OR_NEWS_TYPE_APPOINT_PHONE = 3026;

    int LOGIN = 111;
    int LOGOUT = 112;
    int RELOGIN = 113;

    // 任务
    int RIDE_LOCATE = 3600;
    int TAXI_ARRIVED = 3601;

    // 抢单
    int CALL_GRAB = 3500;

    int REWARD_OPEN_RED_PACKET = 3201;

    /**
     * The String keys are not required to be unique. NEW_CALL and SP_NEW_CALL are both "newCall",
     * DRIVER_ID and SP_ACCOUNT_DRIVER_ID are both "driverId", and NOTIFICATION_CATEGORY_RIDE and
     * SP_RIDE are both "ride". Editing one constant therefore leaves its equal-valued twin
     * unchanged.
     */
    String ORDER_ID             = "orderID";
    String ORDER_AMOUNT         = "orderAmount";
    String RIDE_ID = "rideId";
    String RIDE_BUNDLE = "rideBundle";
    String TAXI_PLATE_NUMBER = "taxiPlateNumber";
    String CALL_BUNDLE = "callBundle";
    String FINISH_TO_MAIN = "finishToMain";
    String CURRENT_RIDE = "currentRide";
    String NEW_CALL = "newCall";
    String NEW_RIDE = "newRide";
    String RESET_RIDE = "resetRide";
    String RESET_PAYMENT = "resetPayment";
    String NEED_LOGIN = "needLogin";
    String DRIVER_ID = "driverId";
    String DRIVER_NAME = "driverName";
    String DRIVER_MOBILE = "driverMobile";
    String DRIVER_MARK = "driverMark";
    String RESET_PASSWORD_FORGOT = "resetPasswordForgot";
    String CHANGE_INFO_DEFAULT_SELECTOR = "changeInfoDefaultSelector";
    String NOTIFICATION_CATEGORY_RIDE = "ride";
    String NOTIFICATION_CATEGORY_CALL = "call";
    String NOTIFICATION_CATEGORY_APPOINT = "appointCall";
    String NOTIFICATION_CATEGORY_CANCEL = "cancel";
    String NOTIFICATION_CATEGORY_PAYMENT = "payment";
    String NOTIFICATION_CATEGORY_PAYSET = "payset";
    String NOTIFICATION_CATEGORY_ACCOUNT = "account";
    String NOTIFICATION_CATEGORY_SOPHIX = "sophix";
    String NOTIFY_ID = "notifyId";
    String WAIT_LOGIN_SCHEME = "waitLoginScheme";
    String REWARD_SUM = "rewardSum";
    String REWARD_RECOMMEND_SUM = "rewardRecommendSum";
    String REWARD_NOT_OPEN_COUNT = "rewardNotOpenCount";
    String WITHDRAW_AMOUNT = "withdrawAmount";
    String WITHDRAW_CARD_INFO = "withdrawCardInfo";
    String DRIVER_WITHDRAWABLE = "driverWithdrawable";
    String DRIVER_FLOW_TODAY = "driverFlowToday";
    String DRIVER_COMPANY = "driverCompany";
    String BANK_CARD_MANAGE = "bankCardManage";
    String BANK_CARD_MANAGE_CARD = "bankCardManageCard";
    String MARKET_LOCATION = "marketLocation";
    String AD_STARTUP = "adStartup";
    String AD_IMAGE_URL = "adImageUrl";
    String AD_POINT_TO = "adPointTo";
    String AD_SHOW_CATEGORY = "adShowCategory";
    String APPLY_RESULT_CODE = "applyResultCode";
    String RIDE_UNPAID_COUNT = "rideUnpaidCount";
    String APPOINT_SEARCH = "appointSearch";
    String OTHER_APPOINT_SEARCH = "otherAppointSearch";


    // sharedPreferences
    String SP_WX = "wx";
    /**
     * Each SP_ group starts with a short constant whose name is the prefix of the keys after it.
     * For example, SP_ACCOUNT is followed by SP_ACCOUNT_TOKEN, and SP_LATLNG by
     * SP_LATLNG_LATITUDE.
     */
    String SP_WX_APP_ID = "wxAppId";

    String SP_TIP = "tip";
    String SP_ACCEPT_OPTION = "acceptOption";
    String SP_ACCEPT_OPTION_ROLE = "acceptOptionRole";
    String SP_ACCEPT_OPTION_RIDE_CATEGORY = "acceptOptionRideCategory";
    String SP_ACCEPT_OPTION_RIDE_CATEGORY_CHOSEN = "acceptOptionRideCategoryChosen";
    String SP_ACCEPT_OPTION_AUTO_DISTANCE_CHOSEN = "acceptOptionAutoDistanceChosen";
    String SP_ACCEPT_OPTION_CALL_DISTANCE = "acceptOptionCallDistance";
    String SP_ACCEPT_OPTION_CALL_DISTANCE_CHOSEN = "acceptOptionCallDistanceChosen";
    String SP_ACCEPT_OPTION_CAN_AUTO = "acceptOptionCanAuto";
    String SP_ACCEPT_OPTION_IS_AUTO = "acceptOptionIsAuto";

    String SP_AD = "ad";
    String SP_AD_IMAGE_URL = "imageUrl";
    String SP_AD_POINT_TO = "pointTo";

    String SP_APP = "app";
    String SP_APP_AGREEMENT_PASS = "agreementPass";

    String SP_MQTT = "mqtt";
    String SP_MQTT_TOPIC = "topic";

    String SP_NOTIFY = "notify";

    String SP_NEW_CALL = "newCall";
    String SP_NEW_CALL_APPOINTMENT_ID = "newCallAppointmentId";

    String SP_ACCOUNT = "account";

    /**
     * The account key values are bare words such as "driverId" and "token", with no group prefix
     * in the string itself, even though the constant names carry SP_ACCOUNT_.
     */
    String SP_ACCOUNT_DRIVER_ID = "driverId";
    String SP_ACCOUNT_DRIVER_NAME = "driverName";
    String SP_ACCOUNT_MOBILE = "mobile";
    String SP_ACCOUNT_TOKEN = "token";
    String SP_ACCOUNT_SECRET = "secret";

    String SP_ACCOUNT_DRIVER_SCORE_THRESHOLD = "driverScoreThreshold";
    String SP_ACCOUNT_DRIVER_SCORE_THRESHOLD_START_AT = "driverScoreThresholdStartAt";
    String SP_ACCOUNT_DRIVER_SCORE = "driverScore";
    String SP_ACCOUNT_REWARD_POP = "rewardPop";
    String SP_ACCOUNT_TASK_FINISHED = "taskFinished";
    String SP_ACCOUNT_AD_CODE = "adCode";
    String SP_ACCOUNT_DRIVER_WORK_STATUS = "driverWorkStatus";
    String SP_ACCOUNT_DRIVER_QUALIFICATION_CERTIFICATE_NUMBER = "qualificationCertificateNumber";
    String SP_ACCOUNT_TAXI_PLATE_NUMBER = "taxiPlateNumber";
    String SP_ACCOUNT_TAXI_ID = "taxiId";
    String SP_ACCOUNT_TAXI_ANGLE = "taxiAngle";
    String SP_ACCOUNT_DRIVER_CONTACT = "driverContact";

    String SP_ACCOUNT_PASSWORD = "password";
    String SP_ACCOUNT_DEVICE_ID = "deviceId";
    String SP_ACCOUNT_DEVICE_INFO = "deviceInfo";
    String SP_ACCOUNT_WITHDRAW_BANK_ID = "withdrawBankId";

    String SP_ACCOUNT_REGION_ID = "regionId";
    String SP_ACCOUNT_APP_THRESHOLD_TIME = "appThresholdTime";
    String SP_ACCOUNT_APP_RESUME_TIME = "appResumeTime";
    String SP_ACCOUNT_APP_REFRESH_TIME = "appRefreshTime";
    String SP_ACCOUNT_RIDE_BACK_TIP = "rideBackTip";
    String SP_ACCOUNT_NEED_REFRESH = "needRefresh";

    String SP_NIGHT_MODE = "nightMode";

    String SP_SETTING = "setting";
    String SP_SETTING_CALL_AREA = "settingCallArea";
    String SP_SETTING_ARRIVE_AREA = "settingArriveArea";
    String SP_SETTING_ARRIVE_AREA_TTS = "settingArriveAreaTTS";
    String SP_SETTING_ARRIVE_PROTECT = "settingArriveProtect";
    String SP_SETTING_POP_TIP_CLICK_TIMES = "settingPopTipClickTimes";

    String SP_RIDE = "ride";
    String SP_RIDE_ARRIVED = "arrived";
    String SP_RIDE_ARRIVED_AT = "arrivedAt";
    String SP_RIDE_LOCATION = "location";

    String SP_LATLNG = "latlng";
    String SP_LATLNG_LONGITUDE = "longitude";
    String SP_LATLNG_ALTITUDE = "altitude";
    String SP_LATLNG_HORIZONTAL_ACCURACY = "horizontalAccuracy";
    String SP_LATLNG_SPEED = "speed";
    String SP_LATLNG_LATITUDE = "latitude";

    String SP_GUIDE = "guide";
    String SP_GUIDE_TASK = "guideTask";
    String SP_GUIDE_AUTO_GRAB = "guideAutoGrab";

    /**
     * The MMKV_ constants follow the same name-then-key pattern as SP_, for example MMKV_AUTO
     * followed by MMKV_AUTO_STATE. One exception is MMKV_DRIVER_RULE, whose value uses an
     * underscore ("driver_rule") where the others use camel case.
     */
    String MMKV_AUTO = "auto";
    String MMKV_AUTO_STATE = "auto_state";

    String SP_VERSION = "version";

    String MMKV_TIME_ZONE = "timeZone";
    String MMKV_TIME_ZONE_PLAYED_ONCE = "timeZonePlayedOnce";
    String MMKV_TIME_ZONE_REMIND = "timeZoneRemind";
    String MMKV_DRIVER_RULE = "driver_rule";
    String MMKV_DRIVER_RULE_START_PRICE = "startPrice";
    String MMKV_IMPORT_DATA_FROM_SP = "importDataFromSP";

    int MESSAGE_OR_NEWS_READ = 3020;

    /**
     * The payment result codes take 201–204, right next to the 100s block but without overlapping
     * it.
     */
    int ALIPAY_SUCCESS = 201;
    int ALIPAY_FAIL = 202;
    int WXPAY_SUCCESS = 203;
    int WXPAY_FAIL = 204;

    int REFRESH_DRIVER_INFO = 3010;

    /**
     * At 12, ACTIVITY_ONRESUME is the smallest code in the table.
     */
    int ACTIVITY_ONRESUME = 12;


}
