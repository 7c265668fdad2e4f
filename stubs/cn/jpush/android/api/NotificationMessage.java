// Stand-in for the JPush SDK's NotificationMessage (not served): the notification handed to
// JPushMessageService; the app reads none of its fields.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
}
