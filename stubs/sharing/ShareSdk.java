// Stand-in for the WeChat and QQ share SDKs (not served; they hand a share to the WeChat or QQ app
// on the phone): keeps what the app hands over, the channel with a web page's title and link, or
// with a picture, so that a run can read what was shared last. Nothing leaves the machine.
package sharing;

import android.graphics.Bitmap;

public final class ShareSdk {
    /** What was shared last: its channel, and the web page's title and link or the picture. */
    public static volatile String channel;
    public static volatile String title;
    public static volatile String link;
    public static volatile Bitmap picture;

    private ShareSdk() {
    }

    /** Shares a web page on the channel (wxchat, wxstory or qqchat). */
    public static void shareWebPage(String channel, String title, String link) {
        ShareSdk.picture = null;
        ShareSdk.title = title;
        ShareSdk.link = link;
        ShareSdk.channel = channel;
    }

    /** Shares a picture on the channel. */
    public static void shareImage(String channel, Bitmap picture) {
        ShareSdk.title = null;
        ShareSdk.link = null;
        ShareSdk.picture = picture;
        ShareSdk.channel = channel;
    }
}
